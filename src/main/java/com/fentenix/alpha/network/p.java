/*
 * Posted by n.d to the main looper, where it runs n.f.
 */
package com.fentenix.alpha.network;

final class p implements Runnable {
	@Override
	public final void run() {
		n.f();
	}
}
