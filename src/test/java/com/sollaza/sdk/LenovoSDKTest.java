/*
 * Tests LenovoSDK through ASCSDK's listener, which records each result as "code msg" in results.
 * FenteNix's static fields show the order and pay method last passed to startPay, and its
 * resultCode chooses the answer. The tests expect init to report 1, or 2 for a bad waresid; each
 * pay choice to carry its own method and order fields; and answers 0 and 2 to become 10 and 33.
 */
package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.fentenix.alpha.sdk.main.FenteNix;

import java.net.URLDecoder;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LenovoSDKTest {
	private final List<String> results = new ArrayList<String>();
	/**
	 * JUnit makes a new instance per test, so a LENOVO_WARESID put in one test does not reach the
	 * others.
	 */
	private final Map<String, String> configs = new HashMap<String, String>();

	@Before
	public void setUp() throws Exception {
		// ASCSDK is a singleton, so each test installs a fresh Activity and a listener bound to
		// its own results list.
		ASCSDK.getInstance().setContext(Robolectric.buildActivity(Activity.class).setup().get());
		ASCSDK.getInstance().setSDKListener(new IASCSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}
		});
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// Generated per test; only the private half goes into the configs, PKCS#8-encoded in
		// Base64.
		generator.initialize(1024);
		configs.put("LENOVO_APP_ID", "3000");
		configs.put("LENOVO_PRIVATE_KEY", Base64.getEncoder().encodeToString(
				generator.generateKeyPair().getPrivate().getEncoded()));
		configs.put("LENOVO_ORIENTATION", "landscape");
		configs.put("LENOVO_CONTACT_INFO", "QQ 10000");
	}

	// Inits, opens the pay dialog for a goods-table product priced 600 and taps one choice
	private Dialog pay(int choice) {
		// Each call inits again, so every pay adds its own "1 init success" before its pay result.
		LenovoSDK.getInstance().initSDK(new SDKParams(configs));
		PayParams params = new PayParams();
		params.setOrderID("order-1");
		params.setProductId("coin_300");
		params.setPrice(600);
		LenovoSDK.getInstance().pay(params);
		// The dialog that pay opened is the latest one Robolectric saw, and the click goes to its
		// view with id choice.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(choice).performClick();
		return dialog;
	}

	private static JSONObject order() throws Exception {
		// transdata reads transdata=<url-encoded JSON>&sign=...&signtype=RSA. URLEncoder encodes
		// any & inside the JSON, so the part before the first &, minus its prefix and URL-decoded,
		// is the order JSON.
		String transdata = FenteNix.transdata.split("&")[0].substring("transdata=".length());
		return new JSONObject(URLDecoder.decode(transdata, "UTF-8"));
	}

	@Test
	public void initReportsSuccess() {
		LenovoSDK.getInstance().initSDK(new SDKParams(configs));
		assertEquals("[1 init success]", results.toString());
	}

	@Test
	public void initReportsFailureOnWaresidThatIsNoNumber() {
		// A waresid that is not a number is expected to fail init with code 2.
		configs.put("LENOVO_WARESID", "abc");
		LenovoSDK.getInstance().initSDK(new SDKParams(configs));
		assertEquals("[2 init failed]", results.toString());
	}

	@Test
	public void alipayPaysTheGoodsWaresidAndReportsFailed() throws Exception {
		Dialog dialog = pay(R.id.asc_pay_zfb);
		// The contact text from LENOVO_CONTACT_INFO is expected in the dialog, and the dialog is
		// expected to close after the tap.
		assertEquals("QQ 10000", ((TextView) dialog.findViewById(R.id.x_pay_contact)).getText().toString());
		assertFalse(dialog.isShowing());
		// 401 is the method this test expects for the Alipay choice. With no LENOVO_WARESID, the
		// order is expected to take waresid 2 and carry no price.
		assertEquals(401, FenteNix.payMethod);
		assertEquals(2, order().getInt("waresid"));
		assertFalse(order().has("price"));
		// FenteNix.resultCode starts at 1, which counts as failed, hence 11.
		assertEquals("[1 init success, 11 pay failed]", results.toString());
	}

	@Test
	public void wechatPaysTheOpenPriceWaresidWithThePrice() throws Exception {
		// With waresid 7 set, the order is expected to carry waresid 7 plus the order's price of
		// 600.
		configs.put("LENOVO_WARESID", "7");
		pay(R.id.asc_pay_wx);
		// 403 is the method this test expects for the Wechat choice.
		assertEquals(403, FenteNix.payMethod);
		assertEquals(7, order().getInt("waresid"));
		assertEquals(600, order().getInt("price"));
	}

	@Test
	public void paidAndCancelledAnswersMapToSuccessAndCancel() {
		// resultCode is static, so the finally block puts back 1 and later tests still get a
		// failed answer.
		try {
			FenteNix.resultCode = 0;
			pay(R.id.asc_pay_zfb);
			FenteNix.resultCode = 2;
			pay(R.id.asc_pay_zfb);
		} finally {
			FenteNix.resultCode = 1;
		}
		// Two pays mean two inits: answer 0 becomes 10 and answer 2 becomes 33, each after its own
		// "1 init success".
		assertEquals("[1 init success, 10 pay success, 1 init success, 33 pay cancel]", results.toString());
	}
}
