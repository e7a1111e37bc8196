/*
 * Base class for JDBC repositories and services. list maps rows onto beans. query builds one page:
 * it appends the filter conditions, counts every match, then fetches the slice with LIMIT and
 * OFFSET. Subclasses share the injected JdbcTemplate.
 */
package com.lc.ibps.base.framework.persistence;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

public abstract class JdbcQuerySupport {
	@Resource
	protected JdbcTemplate jdbcTemplate;

	protected <T> List<T> list(Class<T> type, String sql, Object... args) {
		return jdbcTemplate.query(sql, new BeanPropertyRowMapper<T>(type) {
			@Override
			protected String lowerCaseName(String name) {
				// Strips one trailing underscore from a column label before matching, so ID_ maps
				// to id and PROC_INST_ID_ maps to procInstId.
				return super.lowerCaseName(name.replaceAll("_$", ""));
			}
		}, args);
	}

	/** sql 以 WHERE 条件结尾 */
	protected <T> PageList<T> query(Class<T> type, String sql, String order, QueryFilter filter, Object... args) {
		StringBuilder where = new StringBuilder(sql);
		for (String condition : filter.getConditions()) {
			where.append(" AND ").append(condition);
		}
		// Caller args come first and filter values after them, matching the placeholder order of
		// the base SQL followed by the appended conditions.
		List<Object> values = new ArrayList<Object>(Arrays.asList(args));
		values.addAll(filter.getValues());
		PageList<T> page = new PageList<T>();
		page.setPage(filter.getPage());
		page.setLimit(filter.getLimit());
		// Counting over the unpaged statement as a derived table makes the total cover all
		// matching rows, not only the current page.
		page.setTotalCount(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM (" + where + ") t", Long.class, values.toArray()));
		// LIMIT and OFFSET values are added only after the count, because the count has no such
		// placeholders; page 2 with limit 1 gives LIMIT 1 OFFSET 1, and page 1 gives OFFSET 0.
		values.add(filter.getLimit());
		values.add((filter.getPage() - 1) * filter.getLimit());
		page.addAll(list(type, where + order + " LIMIT ? OFFSET ?", values.toArray()));
		return page;
	}
}
