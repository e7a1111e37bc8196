/*
 * Row bean for a process definition; favorites is not a column and is set afterwards by
 * BpmDefineRepository.
 */
package com.lc.ibps.bpmn.persistence.entity;

import lombok.Data;

@Data
public class BpmDefinePo {
	private String id;
	private String name;
	private String defKey;
	private String typeId;
	private String typeName;
	private String status;
	private String isMain;
	private boolean favorites;
}
