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
	private static z d = null;
	private static Handler c;
	private static final q e = new o();
	static final List f = new ArrayList();
	static s a;
	static s b;

	static {
		d();
		e.b();
	}

	public static void a(t listener) {
		synchronized (f) {
			f.add(new WeakReference(listener));
		}
	}

	public static boolean a() {
		d();
		return a != null ? a.a() : false;
	}

	private static boolean a(s state) {
		boolean changed = false;
		synchronized (n.class) {
			if (a == null) {
				changed = true;
				b = a;
				a = state;
			}
			if (!a.equals(state)) {
				changed = true;
				b = a;
				a = state;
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
		return u_2.WIFI.equals(a != null ? a.b() : u_2.NONE);
	}

	public static boolean d() {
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
				if (c == null) {
					c = new Handler(a_2.a().b().getMainLooper());
				}

				c.post(new p());
			}

			return changed;
		}
	}

	public static s e() {
		return a;
	}

	// Tells each registered listener of the change
	static void f() {
		if (f != null) {
			synchronized (f) {
				Iterator iterator = f.iterator();

				while (iterator.hasNext()) {
					WeakReference reference = (WeakReference) iterator.next();
					t listener = (t) reference.get();
					if (listener != null) {
						s previous = b;
						s current = a;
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
				d = z.a(imsi);
				return d;
			}
		} catch (Exception e) {
			return z.NONE;
		}
	}
}
