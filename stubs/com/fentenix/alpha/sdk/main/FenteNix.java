/*
 * Stand-in for the payment SDK's front (the real SDK is a billing service that
 * is not served here): it starts with the game's Activity and the network
 * watch, and answers every pay unpaid, unless a test sets resultCode.
 */
package com.fentenix.alpha.sdk.main;

import android.app.Activity;

import com.fentenix.alpha.a_2;
import com.fentenix.alpha.interfaces.callback.IPayResultCallback;
import com.fentenix.alpha.network.n;

public class FenteNix {
	// The answer to startPay: 0 paid, 2 cancelled, others failed
	public static int resultCode = 1;
	// The last order handed to startPay and how it was to be paid
	public static String transdata;
	public static int payMethod;

	public static void init(Activity activity, int orientation, String appId) {
		a_2.a().a(activity);
		// the first call starts the network watch
		n.d();
	}

	public static void startPay(Activity activity, String transdata,
			IPayResultCallback callback, int payMethod) {
		FenteNix.transdata = transdata;
		FenteNix.payMethod = payMethod;
		callback.onPayResult(resultCode, null, resultCode == 0 ? "paid" : "unpaid");
	}
}
