/*
 * Looks up the parties a user belongs to and returns them as JSON text.
 */
package com.lc.ibps.api.org.service;

public interface IPartyEntityService {

	String findByUserIdJson(String userId);
}
