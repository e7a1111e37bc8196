/*
 * Publishes the ApplicationContext to AppUtil when Spring calls setApplicationContext on the
 * concrete subclass bean, so static lookups work from then on.
 */
package com.lc.ibps.cloud.config;

import com.lc.ibps.base.core.util.AppUtil;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class AbstractInitialConfigure implements ApplicationContextAware {

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		AppUtil.setContext(applicationContext);
	}
}
