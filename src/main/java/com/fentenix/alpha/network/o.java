/*
 * Overrides q's a() so that its only work is a call to n.d().
 */
package com.fentenix.alpha.network;

final class o extends q {
	@Override
	public final void a() {
		n.d();
	}
}
