/*
 * Flags each task as a candidate unless it is assigned to the given user personally.
 */
package com.lc.ibps.bpmn.builder;

import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;

import java.util.List;

public class BpmTaskBuilder {

	/** 经组而非本人得到的任务为候选 */
	public static void buildto(List<BpmTaskPo> list, String userId) {
		for (BpmTaskPo task : list) {
			// userId is dereferenced only for user-type tasks; a null executor type counts as a
			// candidate.
			task.setCandidate(!("user".equals(task.getExecutorType()) && userId.equals(task.getExecutor())));
		}
	}
}
