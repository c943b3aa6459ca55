/*
 * Reads a whole file from the app's assets into a String, decoded as UTF-8.
 */
package com.sollaza.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SDKTools {
	// The asset's text, or null when it can't be read
	public static String getAssetConfigs(Context context, String assetsFile) {
		try {
			InputStream in = context.getAssets().open(assetsFile);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Reads in 1 KB chunks: a 2500-byte asset takes reads of 1024, 1024 and 452 bytes
				// before read returns -1.
				byte[] buffer = new byte[1024];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				// Decoding once at the end, rather than per chunk, keeps a multi-byte UTF-8
				// character that straddles two chunks intact.
				return out.toString("UTF-8");
			} finally {
				// Closes the stream both on success and when reading throws; an IOException from
				// close is also caught below and gives null.
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
