/*
 * Answers who the caller is and whether that caller is a super user, using data from the request
 * bound to the current thread.
 */
package com.lc.ibps.base.web.context;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.Arrays;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** 平台登录的替身：当前用户取自请求头 X-User-Id，不做认证 */
public class ContextUtil {

	public static String getCurrentUserId() {
		// currentRequestAttributes throws IllegalStateException when no request is bound to the
		// thread; a missing header gives null.
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getHeader("X-User-Id");
	}

	public static boolean isSuper() {
		// super.users is split on commas and matched exactly, so a space after a comma becomes
		// part of the next id.
		return Arrays.asList(AppUtil.getProperty("super.users", "").split(",")).contains(getCurrentUserId());
	}
}
