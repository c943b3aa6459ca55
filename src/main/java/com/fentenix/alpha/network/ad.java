/*
 * Logs "network changed" at debug level through l.
 */
package com.fentenix.alpha.network;

final class ad {
	static void a() {
		l.a("network changed");
	}
}
