/*
 * Maps an IMSI to a carrier by its first five digits. A null string, one shorter than five
 * characters or an unlisted prefix gives NONE.
 */
package com.fentenix.alpha.network;

// The SIM's carrier, from the mobile network code at the head of its IMSI
public enum z {
	NONE, CHINA_MOBILE, CHINA_UNICOM, CHINA_TELECOM;

	static z a(String imsi) {
		// Guards substring(0, 5), which would throw on fewer than five characters.
		if (imsi == null || imsi.length() < 5) {
			return NONE;
		}
		// For example, "460001234567890" gives "46000" and so CHINA_MOBILE, while
		// "310260123456789" gives "31026" and so NONE.
		switch (imsi.substring(0, 5)) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return CHINA_MOBILE;
		case "46001": case "46006": case "46009":
			return CHINA_UNICOM;
		case "46003": case "46005": case "46011":
			return CHINA_TELECOM;
		default:
			return NONE;
		}
	}
}
