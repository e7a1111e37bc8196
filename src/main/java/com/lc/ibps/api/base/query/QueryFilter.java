/*
 * Collects the paging settings, extra WHERE conditions with positional values, and free-form named
 * parameters. JdbcQuerySupport.query appends the conditions to its SQL with AND and binds the
 * values in the same order.
 */
package com.lc.ibps.api.base.query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class QueryFilter {
	private final int page;
	private final int limit;
	private final List<String> conditions = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();
	private final Map<String, Object> params = new HashMap<String, Object>();

	/**
	 * Each call adds one condition and one value, so the two lists stay the same length and in
	 * step.
	 */
	public void addFilter(String column, Object value, QueryOP op) {
		conditions.add(column + op.getOp());
		values.add(value);
	}

	public void addParamsFilter(String key, Object value) {
		params.put(key, value);
	}
}
