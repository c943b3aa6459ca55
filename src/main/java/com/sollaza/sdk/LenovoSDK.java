/*
 * Connects the host SDK's init and pay calls to FenteNix. initSDK reads the app ID, private key,
 * an optional fixed wares ID, orientation and contact text, then calls FenteNix.init and reports
 * code 1. It then loads a productID-to-waresid table from the lenovo_pay.xml asset, and any
 * exception reports 2. pay shows PayCustomDialog, and the chosen option calls payInternal with
 * method 403 or 401. payInternal builds order data with the private key and starts the payment,
 * mapping the result to ASCSDK codes 10, 33 or 11. Because pay reads the fields initSDK fills,
 * initSDK must run first.
 */
package com.sollaza.sdk;

import android.util.Log;
import android.util.Xml;

import com.sollaza.sdk.lenovo.PayCustomDialog;
import com.sollaza.sdk.utils.GUtils;
import com.sollaza.sdk.utils.ResourceHelper;
import com.fentenix.alpha.interfaces.callback.IPayResultCallback;
import com.fentenix.alpha.sdk.main.FenteNix;
import com.fentenix.alpha.sdk.main.FenteNixOrderUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LenovoSDK {
	private static LenovoSDK instance = null;
	private String appId;
	private String privateKey;
	private String contactInfo;
	private Map<String, String> products = new HashMap<String, String>();
	/**
	 * When positive, every purchase uses this wares ID with the caller's price instead of looking
	 * up the products table.
	 */
	private int openPriceWaresid = 0;

	public static LenovoSDK getInstance() {
		if (instance == null) {
			instance = new LenovoSDK();
		}
		return instance;
	}

	public void initSDK(SDKParams data) {
		try {
			appId = data.getString("LENOVO_APP_ID");
			privateKey = data.getString("LENOVO_PRIVATE_KEY");
			openPriceWaresid = data.getInt("LENOVO_WARESID");
			String ori = data.getString("LENOVO_ORIENTATION");
			contactInfo = data.getString("LENOVO_CONTACT_INFO");

			// 0 for landscape, 1 otherwise
			int orientation = 1;
			// Any other value, including null, keeps 1.
			if ("landscape".equalsIgnoreCase(ori)) {
				orientation = 0;
			}

			FenteNix.init(ASCSDK.getInstance().getContext(), orientation,
					appId);

			// Success is reported before the goods table loads, so a missing or unparsable asset
			// still leaves init reported as successful.
			ASCSDK.getInstance().onResult(1,
					"init success");
			loadPayGoods();
		} catch (Exception e) {
			ASCSDK.getInstance()
					.onResult(2, "init failed");
			e.printStackTrace();
		}

	}

	public void pay(final PayParams data) {
		try {
			// The dialog shows itself during construction. An exception while building it reports
			// 11 straight away.
			PayCustomDialog dialog = new PayCustomDialog(ASCSDK.getInstance()
					.getContext(), ResourceHelper.getIdentifier(ASCSDK
					.getInstance().getContext(), "R.style.x_pay_dialog"));
			dialog.setData(contactInfo,
					new PayCustomDialog.OnPaySelectListener() {
						@Override
						public void onWeixinSelected() {
							payInternal(data, 403);
						}

						@Override
						public void onAlipaySelected() {
							payInternal(data, 401);
						}
					});
		} catch (Exception e) {
			ASCSDK.getInstance().onResult(11, "pay failed");
			e.printStackTrace();
		}
	}

	private void payInternal(final PayParams data, int payMethod) {
		String deviceID = GUtils.getDeviceID(ASCSDK.getInstance().getContext());

		String cporderid = data.getOrderID();
		int waresid = 0;
		int price = 0;
		// Example: with openPriceWaresid 5 and a price of 600, the order uses waresid 5 and price
		// 600. With 0 and a product listed in the table, the order uses that product's waresid and
		// price 0. An unlisted product is only logged and goes ahead with waresid 0.
		if (openPriceWaresid > 0) {
			waresid = openPriceWaresid;
			price = data.getPrice();
		} else if (products.containsKey(data.getProductId())) {
			waresid = Integer.valueOf(products.get(data.getProductId()));
			price = 0;
		} else {
			Log.e("ASCSDK", "waresid is not exist. productID:"
					+ data.getProductId());
		}

		Log.d("ASCSDK", "waresid:" + waresid + ";price:" + price);
		// The role ID becomes appuserid, the device ID becomes cpprivateinfo and the extension
		// becomes the notify URL.
		String payData = getTransdata(data.getRoleId(), deviceID, waresid,
				data.getProductName(), price, cporderid, data.getExtension());
		Log.d("ASCSDK", "lenovo pay data:" + payData);

		FenteNix.startPay(ASCSDK.getInstance().getContext(), payData,
				new IPayResultCallback() {
					@Override
					public void onPayResult(int code, String sign, String msg) {
						Log.d("ASCSDK", "sdk onPayResult.code:" + code
								+ ";msg:" + msg);
						switch (code) {
						case 0:
							ASCSDK.getInstance().onResult(10,
									"pay success");
							break;
						case 2:
							ASCSDK.getInstance().onResult(33,
									"pay cancel");
							break;
						default:
							ASCSDK.getInstance().onResult(11,
									"pay failed");
							break;
						}
					}
				}, payMethod);
	}

	private String getTransdata(String appuserid, String cpprivateinfo,
			int waresid, String productName, float price, String cporderid,
			String paySuccessNotifyURL) {
		FenteNixOrderUtils orderUtils = new FenteNixOrderUtils();
		orderUtils.setAppid(appId);
		orderUtils.setWaresid(waresid);
		orderUtils.setCporderid(cporderid);
		orderUtils.setAppuserid(appuserid);
		// Price and wares name are set only for a positive price, so orders for table-based goods
		// send neither.
		if (price > 0) {
			orderUtils.setPrice(price);
			orderUtils.setWaresname(productName);
		}
		orderUtils.setCpprivateinfo(cpprivateinfo);
		orderUtils.setNotifyurl(paySuccessNotifyURL);
		return orderUtils.getTransdata(privateKey);
	}

	private void loadPayGoods() {
		String sStr = SDKTools.getAssetConfigs(ASCSDK.getInstance()
				.getContext(), "lenovo_pay.xml");
		// With no asset, products stays empty, so only purchases through openPriceWaresid get a
		// real wares ID.
		if (sStr == null) {
			Log.e("ASCSDK", "fail to load lenovo_pay.xml");
			return;
		} else {
			Log.e("ASCSDK", "The lenovo_pay Str:" + sStr);
		}

		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(new StringReader(sStr));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					String tagName = parser.getName();
					// Each good element maps its productID attribute to its waresid string. The
					// first occurrence wins and later duplicates are only logged, though the
					// following debug line still prints the ignored waresid.
					if ("good".equals(tagName)) {
						String productID = parser
								.getAttributeValue(null, "productID");
						String waresid = parser.getAttributeValue(null,
								"waresid");
						if (products.containsKey(productID) == false) {
							products.put(productID, waresid);
						} else {
							Log.e("ASCSDK", "Curr Good: " + productID
									+ " has duplicated.");
						}
						Log.d("ASCSDK", "Curr Good: " + productID
								+ "; waresid:" + waresid);
					}
					break;

				case XmlPullParser.END_TAG:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}
}
