/*
 * Resolves a resource id from its name at run time.
 */
package com.sollaza.sdk.utils;

import android.content.Context;

public class ResourceHelper {
	// "R.type.name" to the id of that resource in the context's package
	public static int getIdentifier(Context context, String code) {
		// For example, "R.id.asc_pay_zfb" gives type "id" and name "asc_pay_zfb". Fewer than three
		// parts throws ArrayIndexOutOfBoundsException, and a name that does not exist gives 0 from
		// getIdentifier.
		String[] parts = code.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1],
				context.getPackageName());
	}
}
