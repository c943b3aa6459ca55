/*
 * Read-only lookups over the channel's key-value settings. The map is kept by reference, so later
 * changes by the caller show through, and a null map makes both getters throw.
 */
package com.sollaza.sdk;

import java.util.Map;

/**
 * The channel's settings that the game hands to initSDK.
 */
public class SDKParams {
	private final Map<String, String> configs;

	public SDKParams(Map<String, String> configs) {
		this.configs = configs;
	}

	public String getString(String key) {
		return configs.get(key);
	}

	// 0 when absent; a value that is not a number throws
	public int getInt(String key) {
		String value = configs.get(key);
		// For example, "7" gives 7, while " 7" throws, because parseInt does not trim spaces.
		return value == null ? 0 : Integer.parseInt(value);
	}
}
