/*
 * Pages the tasks visible to a user through any of that user's executor identities, optionally
 * limited to one task type, and finds the tasks of one instance.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class BpmTaskRepository extends JdbcQuerySupport {

	public PageList<BpmTaskPo> queryByUser(String userId, Map<String, String> groups, QueryFilter filter) {
		// Starting from 1 = 0 lets each identity be appended as an OR branch; with no identities
		// the query matches nothing.
		StringBuilder sql = new StringBuilder("SELECT * FROM IBPS_BPM_TASK WHERE (1 = 0");
		List<Object> args = new ArrayList<Object>();
		for (Map.Entry<String, String> group : groups.entrySet()) {
			// Each value is a comma-joined id list as PartyUtil.convertGroupList builds it; for
			// example {user=u1, org=o1,o2} gives three branches and six args.
			for (String id : group.getValue().split(",")) {
				// AND binds tighter than OR, so each type and id pair forms its own branch without
				// extra parentheses.
				sql.append(" OR EXECUTOR_TYPE_ = ? AND EXECUTOR_ = ?");
				args.add(group.getKey());
				args.add(id);
			}
		}
		Object taskType = filter.getParams().get("taskType");
		if (taskType != null) {
			// The type condition is appended after the closing parenthesis, so it applies to every
			// branch.
			filter.addFilter("TASK_TYPE_", taskType, QueryOP.EQUAL);
		}
		return query(BpmTaskPo.class, sql + ")", " ORDER BY CREATE_TIME_ DESC", filter, args.toArray());
	}

	public List<BpmTaskPo> findByInstId(String procInstId) {
		return list(BpmTaskPo.class, "SELECT * FROM IBPS_BPM_TASK WHERE PROC_INST_ID_ = ?", procInstId);
	}
}
