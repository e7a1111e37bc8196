/*
 * Request body with string parameters and paging, which defaults to page 1 with 20 rows when
 * absent.
 */
package com.lc.ibps.cloud.entity;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class APIRequest {
	private Map<String, String> parameters = new HashMap<String, String>();
	private int pageNo = 1;
	private int limit = 20;
}
