/*
 * Keeps one process-wide holder of the application Context for the payment code. a(Context) must
 * run before b(), a(String) or a(receiver, filter), because those read the field, which starts
 * null.
 */
package com.fentenix.alpha;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Holds the Context that the payment SDK was started with.
 */
public final class a_2 {
	private static final a_2 a = new a_2();
	private Context b;

	public static a_2 a() {
		return a;
	}

	public final void a(Context context) {
		// Storing getApplicationContext() rather than the argument keeps this static singleton
		// from holding on to an Activity.
		b = context.getApplicationContext();
	}

	public final Context b() {
		return b;
	}

	public final Object a(String name) {
		return b.getSystemService(name);
	}

	public final void a(BroadcastReceiver receiver, IntentFilter filter) {
		b.registerReceiver(receiver, filter);
	}
}
