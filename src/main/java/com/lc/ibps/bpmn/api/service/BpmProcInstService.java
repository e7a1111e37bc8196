/*
 * Service contract for process instances; it declares no methods.
 */
package com.lc.ibps.bpmn.api.service;

public interface BpmProcInstService {
}
