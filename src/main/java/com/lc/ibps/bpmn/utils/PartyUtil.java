/*
 * Builds the executor-identity map that BpmTaskRepository.queryByUser expects: each party type
 * maps to comma-joined ids, with the user's own id under user.
 */
package com.lc.ibps.bpmn.utils;

import com.lc.ibps.api.base.model.PartyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartyUtil {

	public static Map<String, String> convertGroupList(List<PartyEntity> list, String userId) {
		Map<String, String> groups = new HashMap<String, String>();
		groups.put("user", userId);
		for (PartyEntity entity : list) {
			// merge appends further ids of the same type, so org parties o1 and o2 give org=o1,o2;
			// a party of type user is appended after userId.
			groups.merge(entity.getPartyType(), entity.getId(), (ids, id) -> ids + "," + id);
		}
		return groups;
	}
}
