/*
 * Pages process instances, newest first, either by creator and status or by the user appearing as
 * auditor in approval records. It also hands out BpmInst for deletes.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.bpmn.domain.BpmInst;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;

import org.springframework.stereotype.Repository;

@Repository
public class BpmInstRepository extends JdbcQuerySupport {
	/**
	 * Selects instances where the user has at least one approval record; several approvals still
	 * return the instance once, because IN is tested per instance row.
	 */
	private static final String HANDLED = "ID_ IN (SELECT PROC_INST_ID_ FROM IBPS_BPM_APPROVE WHERE AUDITOR_ = ?)";

	/**
	 * Adds the base SELECT and the ORDER BY around the condition; args fill the placeholders in
	 * where before any filter values.
	 */
	private PageList<BpmInstPo> query(String where, QueryFilter filter, Object... args) {
		return query(BpmInstPo.class, "SELECT * FROM IBPS_BPM_INST WHERE " + where, " ORDER BY CREATE_TIME_ DESC", filter, args);
	}

	public BpmInst newInstance() {
		// The returned BpmInst shares this repository's JdbcTemplate.
		return new BpmInst(jdbcTemplate);
	}

	public PageList<BpmInstPo> queryRequest(String userId, QueryFilter filter) {
		// Every status except draft counts as a request.
		return query("CREATE_BY_ = ? AND STATUS_ <> 'draft'", filter, userId);
	}

	public PageList<BpmInstPo> queryCompleted(String userId, QueryFilter filter) {
		return query("CREATE_BY_ = ? AND STATUS_ = 'end'", filter, userId);
	}

	public PageList<BpmInstPo> queryDrafts(String userId, QueryFilter filter) {
		return query("CREATE_BY_ = ? AND STATUS_ = 'draft'", filter, userId);
	}

	public PageList<BpmInstPo> queryAllHandled(QueryFilter filter) {
		// Reads the user from filter params rather than from an argument, so callers must put
		// userId there; a missing key binds null and matches nothing.
		return query(HANDLED, filter, filter.getParams().get("userId"));
	}

	public PageList<BpmInstPo> queryEndHandled(String userId, QueryFilter filter) {
		return query(HANDLED + " AND STATUS_ = 'end'", filter, userId);
	}

	public PageList<BpmInstPo> queryRevoke(String userId, QueryFilter filter) {
		// An instance is revocable when the user has handled it and it is still running.
		return query(HANDLED + " AND STATUS_ = 'running'", filter, userId);
	}
}
