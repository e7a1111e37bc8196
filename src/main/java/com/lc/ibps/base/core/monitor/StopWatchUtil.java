/*
 * Logs at debug level the milliseconds since the previous call on the same thread, then moves that
 * thread's mark to now.
 */
package com.lc.ibps.base.core.monitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StopWatchUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(StopWatchUtil.class);
	/**
	 * The initial mark is taken on the first get, which runs after now is read, so a thread's
	 * first call logs about 0 ms.
	 */
	private static final ThreadLocal<Long> LAST = ThreadLocal.withInitial(System::currentTimeMillis);

	public static void stopAndStartNew(String group, String name, String step) {
		long now = System.currentTimeMillis();
		LOGGER.debug("{}.{} step {}: {} ms", group, name, step, now - LAST.get());
		LAST.set(now);
	}
}
