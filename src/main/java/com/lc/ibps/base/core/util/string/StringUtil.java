/*
 * isNotEmpty is true for any non-null string with at least one character, whitespace included.
 */
package com.lc.ibps.base.core.util.string;

import org.springframework.util.StringUtils;

public class StringUtil {

	public static boolean isNotEmpty(String str) {
		return StringUtils.hasLength(str);
	}
}
