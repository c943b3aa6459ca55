/*
 * Worker loop for b. Under b's lock it either takes the oldest task or, when the queue is empty,
 * clears b.worker and exits.
 */
package com.alipay.serial;

final class c implements Runnable {

	final b a;

	c(b owner) {
		this.a = owner;
	}

	@Override
	public final void run() {
		try {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

			while (true) {
				Runnable runnable;
				synchronized (a) {
					if (a.tasks.isEmpty()) {
						a.worker = null;
						break;
					}
					runnable = (Runnable) a.tasks.pollFirst();
				}
				// The task runs outside the lock, so other threads can add tasks while it runs. An
				// exception from one task is printed and the loop goes on.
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
			// Clears worker only if it still names this thread. This covers an exit by exception
			// and leaves any newer worker untouched.
			synchronized (a) {
				if (a.worker == Thread.currentThread()) {
					a.worker = null;
				}
			}
		}
	}

}
