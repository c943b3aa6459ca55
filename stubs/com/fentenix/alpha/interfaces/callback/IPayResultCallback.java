/*
 * Stand-in for the payment SDK's callback (the real SDK is a billing service
 * that is not served here).
 */
package com.fentenix.alpha.interfaces.callback;

public interface IPayResultCallback {
	void onPayResult(int resultCode, String signValue, String resultInfo);
}
