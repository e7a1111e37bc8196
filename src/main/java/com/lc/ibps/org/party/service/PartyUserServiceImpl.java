/*
 * Spring service bean for IPartyUserService, which declares no methods.
 */
package com.lc.ibps.org.party.service;

import com.lc.ibps.api.org.service.IPartyUserService;

import org.springframework.stereotype.Service;

@Service
public class PartyUserServiceImpl implements IPartyUserService {
}
