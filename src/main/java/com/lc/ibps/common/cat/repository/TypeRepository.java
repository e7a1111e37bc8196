/*
 * Looks up one category type by its id.
 */
package com.lc.ibps.common.cat.repository;

import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class TypeRepository extends JdbcQuerySupport {

	public TypePo get(String id) {
		List<TypePo> list = list(TypePo.class, "SELECT * FROM IBPS_CAT_TYPE WHERE ID_ = ?", id);
		// Returns the first row if several match, and null when none match.
		return list.isEmpty() ? null : list.get(0);
	}
}
