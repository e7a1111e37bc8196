/*
 * Finds the parties linked to a user through the relation table and returns them serialised as a
 * JSON array.
 */
package com.lc.ibps.org.party.service;

import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.JdbcQuerySupport;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.io.IOException;

import org.springframework.stereotype.Service;

@Service
public class PartyEntityServiceImpl extends JdbcQuerySupport implements IPartyEntityService {

	@Override
	public String findByUserIdJson(String userId) {
		try {
			// Each relation row yields one party, so a party linked to the user twice appears
			// twice.
			return JacksonUtil.toJsonString(list(PartyEntityPo.class, "SELECT e.* FROM IBPS_PARTY_ENTITY e "
					+ "JOIN IBPS_PARTY_REL r ON r.PARTY_ID_ = e.ID_ WHERE r.USER_ID_ = ?", userId));
		} catch (IOException e) {
			// A serialisation failure is rethrown unchecked because the interface declares no
			// exceptions.
			throw new IllegalStateException(e);
		}
	}
}
