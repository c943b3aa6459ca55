/*
 * Turns Android's NetworkInfo into one u_2 value. A null or unconnected info gives NONE, TYPE_WIFI
 * gives WIFI, and every other connected type gives MOBILE. Equality and hash go by that type
 * alone, so a t listener can compare previous and current with equals.
 */
package com.fentenix.alpha.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// A network state: its type, NONE when not connected
public final class s {
	private final u_2 a;

	private s(u_2 type) {
		this.a = type;
	}

	static s a(NetworkInfo info) {
		if (info == null || !info.isConnected()) {
			return new s(u_2.NONE);
		}
		// Any connected type other than Wi-Fi lands here, so ethernet, for example, reads as
		// MOBILE.
		return new s(info.getType() == ConnectivityManager.TYPE_WIFI ? u_2.WIFI : u_2.MOBILE);
	}

	public final boolean a() {
		return a != u_2.NONE;
	}

	public final u_2 b() {
		return a;
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof s && ((s) other).a == a;
	}

	@Override
	public final int hashCode() {
		return a.hashCode();
	}
}
