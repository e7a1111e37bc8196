/*
 * Deletes process instance rows through the JdbcTemplate it was built with, one statement per id.
 */
package com.lc.ibps.bpmn.domain;

import lombok.AllArgsConstructor;

import org.springframework.jdbc.core.JdbcTemplate;

@AllArgsConstructor
public class BpmInst {
	private final JdbcTemplate jdbcTemplate;

	public void deleteByIds(String[] ids) {
		// The update count is not checked, so ids that match no row pass silently.
		for (String id : ids) {
			jdbcTemplate.update("DELETE FROM IBPS_BPM_INST WHERE ID_ = ?", id);
		}
	}
}
