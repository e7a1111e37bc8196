/*
 * Row bean for a task and its executor type and executor; candidate is computed by BpmTaskBuilder,
 * not read from the table.
 */
package com.lc.ibps.bpmn.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class BpmTaskPo {
	private String id;
	private String name;
	private String subject;
	private String procInstId;
	private String nodeId;
	private String taskType;
	private String executorType;
	private String executor;
	private Date createTime;
	private boolean candidate;
}
