package com.sollaza.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LenovoSDKTest {
	private final List<String> results = new ArrayList<String>();
	private final Map<String, String> configs = new HashMap<String, String>();

	@Before
	public void setUp() {
		ASCSDK.getInstance().setContext(Robolectric.buildActivity(Activity.class).setup().get());
		ASCSDK.getInstance().setSDKListener(new IASCSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}
		});
		configs.put("LENOVO_APP_ID", "3000");
		configs.put("LENOVO_ORIENTATION", "landscape");
		configs.put("LENOVO_CONTACT_INFO", "QQ 10000");
	}

	@Test
	public void initReportsSuccess() {
		LenovoSDK.getInstance().initSDK(new SDKParams(configs));
		assertEquals("[1 init success]", results.toString());
	}
}
