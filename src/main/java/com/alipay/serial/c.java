package com.alipay.serial;

final class c implements Runnable {

	final b a;

	c(b owner) {
		this.a = owner;
	}

	@Override
	public final void run() {
		try {
			int priority = 0;
			android.os.Process.setThreadPriority(priority);

			while (true) {
				Runnable runnable;
				synchronized (a) {
					if (a.c.isEmpty()) {
						a.b = null;
						break;
					}
					runnable = (Runnable) a.c.pollFirst();
				}
				try {
					if (runnable != null) {
						runnable.run();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
		} finally {
			synchronized (a) {
				if (a.b == Thread.currentThread()) {
					a.b = null;
				}
			}
		}
	}

}
