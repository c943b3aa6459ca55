package com.alipay.serial;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single background thread.
 */
final public class b {
    private static b a = new b();

	public static b a() {
		return a;
	}

	Thread b = null;
	LinkedList c = new LinkedList();

	public final synchronized void a(final Runnable runnable) {
		c.add(runnable);
		if (b == null) {
			b = new Thread(new c(this));
			b.start();
		}
	}
}
