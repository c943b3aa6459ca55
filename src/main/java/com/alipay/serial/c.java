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

			while (a.c.isEmpty() == false) {
				Runnable runnable = (Runnable) a.c.pollFirst();
				if (runnable != null) {
					runnable.run();
				}
			}

		} catch (Exception e) {
		} finally {
			a.b = null;
		}
	}

}
