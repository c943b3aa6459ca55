/*
 * Stand-in for the payment SDK's order builder (the real SDK is a billing
 * service that is not served here): the order's fields as JSON, signed for real
 * with the game's RSA private key (PKCS#8, Base64), SHA256withRSA.
 */
package com.fentenix.alpha.sdk.main;

import android.util.Base64;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class FenteNixOrderUtils {
	private final JSONObject order = new JSONObject();

	public void setAppid(String appid) {
		put("appid", appid);
	}

	public void setWaresid(int waresid) {
		put("waresid", waresid);
	}

	public void setCporderid(String cporderid) {
		put("cporderid", cporderid);
	}

	public void setAppuserid(String appuserid) {
		put("appuserid", appuserid);
	}

	public void setPrice(float price) {
		put("price", price);
	}

	public void setWaresname(String waresname) {
		put("waresname", waresname);
	}

	public void setCpprivateinfo(String cpprivateinfo) {
		put("cpprivateinfo", cpprivateinfo);
	}

	public void setNotifyurl(String notifyurl) {
		put("notifyurl", notifyurl);
	}

	private void put(String name, Object value) {
		try {
			order.put(name, value);
		} catch (Exception e) {
		}
	}

	// transdata=<JSON>&sign=<Base64 signature>&signtype=RSA, url-encoded; null when the key can't sign
	public String getTransdata(String privateKey) {
		try {
			String json = order.toString();
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
			signature.update(json.getBytes("UTF-8"));
			String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
			return "transdata=" + URLEncoder.encode(json, "UTF-8") + "&sign="
					+ URLEncoder.encode(sign, "UTF-8") + "&signtype=RSA";
		} catch (Exception e) {
			return null;
		}
	}
}
