/*
 * Lists the process definitions a user may see, optionally limited to that user's favorites, and
 * sets their favorite flags.
 */
package com.lc.ibps.bpmn.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class BpmDefineRepository extends JdbcQuerySupport {
	/**
	 * When the first argument is true, as for a super user, the OR passes every row; otherwise a
	 * definition needs a rights row of the requested type owned by the user.
	 */
	private static final String RIGHTS = "SELECT * FROM IBPS_BPM_DEFINE WHERE (? OR DEF_KEY_ IN "
			+ "(SELECT DEF_KEY_ FROM IBPS_BPM_DEF_RIGHTS WHERE RIGHT_TYPE_ = ? AND OWNER_ID_ = ?))";

	public PageList<BpmDefinePo> query(QueryFilter filter, String userId, boolean isSuper) {
		// Binds in order isSuper, then the rightType param, then userId; a missing rightType binds
		// null, and RIGHT_TYPE_ = NULL matches nothing.
		return query(BpmDefinePo.class, RIGHTS, "", filter, isSuper, filter.getParams().get("rightType"), userId);
	}

	public PageList<BpmDefinePo> queryByFavorites(QueryFilter filter, String userId, boolean isSuper) {
		// The second userId binds the favorites subquery that follows the rights placeholders;
		// every row returned is a favorite, so the flag is set without a lookup.
		PageList<BpmDefinePo> list = query(BpmDefinePo.class, RIGHTS + " AND DEF_KEY_ IN (SELECT DEF_KEY_ FROM IBPS_BPM_FAVORITES WHERE USER_ID_ = ?)",
				"", filter, isSuper, filter.getParams().get("rightType"), userId, userId);
		for (BpmDefinePo po : list) {
			po.setFavorites(true);
		}
		return list;
	}

	public void loadFavorites(List<BpmDefinePo> list, String userId) {
		// Loads all of the user's favorite keys once, then tests each definition against them in
		// memory.
		List<String> keys = jdbcTemplate.queryForList("SELECT DEF_KEY_ FROM IBPS_BPM_FAVORITES WHERE USER_ID_ = ?", String.class, userId);
		for (BpmDefinePo po : list) {
			po.setFavorites(keys.contains(po.getDefKey()));
		}
	}
}
