/*
 * Lazily created singleton that keeps the game's Activity and passes each result code to the
 * listener set last. Results that arrive before setSDKListener are dropped, not queued.
 */
package com.sollaza.sdk;

import android.app.Activity;

/**
 * Holds the game's Activity and hands every result to the game's listener.
 */
public class ASCSDK {
	private static ASCSDK instance = null;
	private Activity context;
	private IASCSDKListener listener;

	public static ASCSDK getInstance() {
		if (instance == null) {
			instance = new ASCSDK();
		}
		return instance;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setSDKListener(IASCSDKListener listener) {
		this.listener = listener;
	}

	/**
	 * Code and message go through unchanged; the codes in use are listed on IASCSDKListener.
	 */
	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}
}
