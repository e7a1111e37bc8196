/*
 * A serialisable page of results: the rows, the total row count, the page number and the page
 * size.
 */
package com.lc.ibps.cloud.entity;

import java.util.List;

import lombok.Data;

@Data
public class APIPageList<T> {
	private List<T> dataResult;
	private long totalCount;
	private int page;
	private int limit;
}
