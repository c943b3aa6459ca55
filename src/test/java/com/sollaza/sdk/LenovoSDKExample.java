/*
 * Walks through a game's use of the library. It sets the Activity and a printing listener on
 * ASCSDK, inits LenovoSDK with an app id, a freshly made RSA private key, an orientation and
 * contact text, then pays one order and taps Alipay in the dialog that opens. It asserts nothing:
 * a run shows its results as printed onResult lines, and it fails only if something throws.
 */
package com.sollaza.sdk;

import android.app.Activity;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A game's use of the library: mvn test -Dtest=LenovoSDKExample
 * Robolectric plays the device: it gives the Activity and taps as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public class LenovoSDKExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The listener is set before initSDK, because ASCSDK.onResult drops any result that comes
		// while no listener is set.
		ASCSDK.getInstance().setContext(activity);
		ASCSDK.getInstance().setSDKListener(new IASCSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				System.out.println("onResult: " + code + " " + msg);
			}
		});

		// Made fresh each run; only the private half is passed, PKCS#8-encoded in Base64, the form
		// FenteNixOrderUtils.getTransdata decodes.
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		Map<String, String> configs = new HashMap<String, String>();
		configs.put("LENOVO_APP_ID", "3000");
		configs.put("LENOVO_PRIVATE_KEY", Base64.getEncoder().encodeToString(
				generator.generateKeyPair().getPrivate().getEncoded()));
		configs.put("LENOVO_ORIENTATION", "portrait");
		configs.put("LENOVO_CONTACT_INFO", "QQ 10000");
		LenovoSDK.getInstance().initSDK(new SDKParams(configs));

		// Only orderID, productId, productName, price and roleId are set; extension stays null.
		PayParams params = new PayParams();
		params.setOrderID("order-1");
		params.setProductId("coin_60");
		params.setProductName("60 coins");
		params.setPrice(600);
		params.setRoleId("role-1");
		LenovoSDK.getInstance().pay(params);
		// the user taps Alipay
		ShadowDialog.getLatestDialog().findViewById(R.id.asc_pay_zfb).performClick();
	}
}
