/*
 * Enumerates result states as a numeric code with display text; ERROR_BPMN carries code 6000.
 */
package com.lc.ibps.api.base.constants;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum StateEnum {
	ERROR_BPMN(6000, "流程引擎异常");

	private final int code;
	private final String text;
}
