/*
 * An ArrayList holding one page of rows that also carries the page number, the page size and the
 * total row count.
 */
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PageList<E> extends ArrayList<E> {
	private int page;
	private int limit;
	private long totalCount;
}
