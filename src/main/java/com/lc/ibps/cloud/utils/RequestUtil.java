/*
 * Reads request parameters by key, as raw strings or as booleans.
 */
package com.lc.ibps.cloud.utils;

import com.lc.ibps.cloud.entity.APIRequest;

public class RequestUtil {

	public static String getString(APIRequest request, String key) {
		return request.getParameters().get(key);
	}

	public static Boolean getBoolean(APIRequest request, String key) {
		// Only "true", in any case, gives TRUE; a missing key or any other text gives FALSE, never
		// null.
		return Boolean.valueOf(getString(request, key));
	}
}
