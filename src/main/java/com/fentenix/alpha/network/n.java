/*
 * Tracks the active network state. d reads the active NetworkInfo, and a(s) swaps the result into
 * current, keeping the old value in previous. On a change, d refreshes carrier through g, calls
 * ad.a() and posts p to the main looper, and p runs f to call every live listener with previous
 * and current. The static initializer takes a first reading and registers receiver for
 * connectivity broadcasts. Listeners are held through weak references, so registering does not
 * keep them alive.
 */
package com.fentenix.alpha.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.fentenix.alpha.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class n {
	private static z carrier = null;
	private static Handler handler;
	private static final q receiver = new o();
	static final List listeners = new ArrayList();
	static s current;
	static s previous;

	static {
		d();
		receiver.b();
	}

	public static void a(t listener) {
		synchronized (listeners) {
			listeners.add(new WeakReference(listener));
		}
	}

	public static boolean a() {
		d();
		// Refreshes the state first. Before any reading exists it returns false.
		return current != null ? current.a() : false;
	}

	/**
	 * The first reading always counts as a change and leaves previous null. Later readings count
	 * only when they are not equal to current.
	 */
	private static boolean a(s state) {
		boolean changed = false;
		synchronized (n.class) {
			if (current == null) {
				changed = true;
				previous = current;
				current = state;
			}
			if (!current.equals(state)) {
				changed = true;
				previous = current;
				current = state;
			}

			return changed;
		}
	}

	public static String b() {
		try {
			TelephonyManager tm = (TelephonyManager) a_2.a().a("phone");
			String imsi = tm.getSubscriberId();
			l.a("imsi---:" + imsi);
			return imsi;
		} catch (Exception e) {
			l.a("imsi===:" + e.toString());
		}
		return null;
	}

	public static boolean c() {
		// A null current is compared as u_2.NONE.
		return u_2.WIFI.equals(current != null ? current.b() : u_2.NONE);
	}

	public static boolean d() {
		// Uses the same n.class lock as a(s) and g, so reading, comparing, swapping and refreshing
		// carrier happen as one step.
		synchronized (n.class) {
			NetworkInfo info = null;

			try {
				ConnectivityManager manager = (ConnectivityManager) a_2.a().a("connectivity");
				if (manager == null) {
					return false;
				}
				info = manager.getActiveNetworkInfo();
			} catch (Error error) {
			} catch (Exception ex) {
			}

			boolean changed = a(s.a(info));
			if (changed) {
				g();
				ad.a();
				// The handler is created lazily on the main looper, so f always runs on the main
				// thread whatever thread called d.
				if (handler == null) {
					handler = new Handler(a_2.a().b().getMainLooper());
				}

				handler.post(new p());
			}

			return changed;
		}
	}

	public static s e() {
		return current;
	}

	// Tells each registered listener of the change
	static void f() {
		// Entries whose listener has been collected are skipped but stay in the list.
		if (listeners != null) {
			synchronized (listeners) {
				Iterator iterator = listeners.iterator();

				while (iterator.hasNext()) {
					WeakReference reference = (WeakReference) iterator.next();
					t listener = (t) reference.get();
					if (listener != null) {
						listener.a(previous, current);
					}
				}

			}
		}
	}

	private static z g() {
		try {
			synchronized (n.class) {
				String imsi = b();
				carrier = z.a(imsi);
				return carrier;
			}
		} catch (Exception e) {
			return z.NONE;
		}
	}
}
