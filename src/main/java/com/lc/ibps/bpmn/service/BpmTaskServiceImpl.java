/*
 * Recovers a task by reassigning it, at the given node, personally to the calling user, within one
 * named instance.
 */
package com.lc.ibps.bpmn.service;

import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.bpmn.api.service.BpmTaskService;

import org.springframework.stereotype.Service;

@Service
public class BpmTaskServiceImpl extends JdbcQuerySupport implements BpmTaskService {

	@Override
	public void recover(String procInstId, String taskId, String nodeId) {
		// Matching on both ID_ and PROC_INST_ID_ means a task id from another instance updates
		// nothing.
		int count = jdbcTemplate.update("UPDATE IBPS_BPM_TASK SET NODE_ID_ = ?, EXECUTOR_TYPE_ = 'user', EXECUTOR_ = ? WHERE ID_ = ? AND PROC_INST_ID_ = ?",
				nodeId, ContextUtil.getCurrentUserId(), taskId, procInstId);
		// Zero updated rows means that instance has no such task; the exception lets the caller
		// report the failure.
		if (count == 0) {
			throw new IllegalStateException("实例 " + procInstId + " 没有任务 " + taskId);
		}
	}
}
