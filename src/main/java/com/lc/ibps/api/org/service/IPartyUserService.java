/*
 * Service contract for party users; it declares no methods.
 */
package com.lc.ibps.api.org.service;

public interface IPartyUserService {
}
