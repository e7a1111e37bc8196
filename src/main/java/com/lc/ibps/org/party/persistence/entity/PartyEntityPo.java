/*
 * Row bean for a party; name is mapped but is not part of the PartyEntity view.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEntity;

import lombok.Data;

@Data
public class PartyEntityPo implements PartyEntity {
	private String id;
	private String name;
	private String partyType;
}
