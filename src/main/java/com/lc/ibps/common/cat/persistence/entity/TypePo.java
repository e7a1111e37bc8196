/*
 * Row bean for a category type, holding only its id and name.
 */
package com.lc.ibps.common.cat.persistence.entity;

import lombok.Data;

@Data
public class TypePo {
	private String id;
	private String name;
}
