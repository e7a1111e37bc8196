/*
 * Sets each instance's curNode to the comma-joined names of its tasks, fetched per instance from
 * the BpmTaskRepository bean that AppUtil returns.
 */
package com.lc.ibps.bpmn.helper;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.bpmn.repository.BpmTaskRepository;

import java.util.List;
import java.util.stream.Collectors;

public class BpmInstBuilder {

	public static void build(List<BpmInstPo> list) {
		BpmTaskRepository repository = AppUtil.getBean(BpmTaskRepository.class);
		for (BpmInstPo inst : list) {
			// Runs one query per instance; an instance without tasks gets no names, and names
			// follow the query's row order.
			inst.setCurNode(repository.findByInstId(inst.getId()).stream().map(BpmTaskPo::getName).collect(Collectors.joining(",")));
		}
	}
}
