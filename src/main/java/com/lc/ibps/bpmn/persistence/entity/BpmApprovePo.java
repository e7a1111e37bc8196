/*
 * Row bean for an approval record: the auditor who acted on a node of an instance, with status,
 * opinion and completion time.
 */
package com.lc.ibps.bpmn.persistence.entity;

import java.util.Date;

import lombok.Data;

@Data
public class BpmApprovePo {
	private String id;
	private String procInstId;
	private String taskName;
	private String nodeId;
	private String auditor;
	private String status;
	private String opinion;
	private Date completeTime;
}
