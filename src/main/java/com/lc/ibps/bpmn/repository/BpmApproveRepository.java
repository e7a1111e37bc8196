/*
 * Pages approval records, newest completion first, narrowed only by the conditions already in the
 * filter.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;

import org.springframework.stereotype.Repository;

@Repository
public class BpmApproveRepository extends JdbcQuerySupport {

	public PageList<BpmApprovePo> queryHandled(QueryFilter filter) {
		// The 1 = 1 gives the base statement a WHERE so that filter conditions can be appended
		// with AND.
		return query(BpmApprovePo.class, "SELECT * FROM IBPS_BPM_APPROVE WHERE 1 = 1", " ORDER BY COMPLETE_TIME_ DESC", filter);
	}
}
