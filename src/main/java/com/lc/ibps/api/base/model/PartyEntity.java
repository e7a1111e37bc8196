/*
 * A read-only view of a party that exposes its id and its party type.
 */
package com.lc.ibps.api.base.model;

public interface PartyEntity {

	String getId();

	String getPartyType();
}
