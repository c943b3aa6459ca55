/*
 * Keeps one shared queue of tasks. Adding a task starts a worker thread running c only when none
 * is active, so the tasks run one at a time and in order.
 */
package com.alipay.serial;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
final public class b {
    private static b instance = new b();

	public static b a() {
		return instance;
	}

	Thread worker = null;
	LinkedList tasks = new LinkedList();

	public final synchronized void a(final Runnable runnable) {
		tasks.add(runnable);
		// A null worker means no thread is draining the queue. c sets worker back to null under
		// this same lock once the queue is empty, so a later add starts a new thread.
		if (worker == null) {
			worker = new Thread(new c(this));
			worker.start();
		}
	}
}
