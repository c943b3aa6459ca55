/*
 * The game implements this and sets it through ASCSDK.setSDKListener, and ASCSDK.onResult hands it
 * each code and message.
 */
package com.sollaza.sdk;

/**
 * What the game hears: 1 init success, 2 init failed, 10 pay success,
 * 11 pay failed, 33 pay cancel.
 */
public interface IASCSDKListener {
	void onResult(int code, String msg);
}
