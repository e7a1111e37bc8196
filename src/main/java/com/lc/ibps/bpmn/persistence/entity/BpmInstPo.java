/*
 * Row bean for a process instance; curNode is filled in later by BpmInstBuilder.
 */
package com.lc.ibps.bpmn.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class BpmInstPo {
	private String id;
	private String subject;
	private String status;
	private String createBy;
	private Date createTime;
	private String curNode;
}
