/*
 * Comparison operators, each rendered as an SQL fragment that ends in a bind placeholder.
 */
package com.lc.ibps.api.base.query;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum QueryOP {
	EQUAL(" = ?");

	private final String op;
}
