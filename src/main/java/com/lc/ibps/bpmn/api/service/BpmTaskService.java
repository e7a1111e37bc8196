/*
 * Service contract for task operations; recover reassigns a task within an instance to a node.
 */
package com.lc.ibps.bpmn.api.service;

public interface BpmTaskService {

	void recover(String procInstId, String taskId, String nodeId);
}
