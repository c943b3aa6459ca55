/*
 * Writes debug messages to Android's log under the tag "network"; ad calls it with "network
 * changed".
 */
package com.fentenix.alpha.network;

import android.util.Log;

final class l {
	static void a(String msg) {
		Log.d("network", msg);
	}
}
