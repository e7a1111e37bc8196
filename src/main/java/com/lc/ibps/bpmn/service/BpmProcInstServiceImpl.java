/*
 * Spring service bean for BpmProcInstService, which declares no methods.
 */
package com.lc.ibps.bpmn.service;

import com.lc.ibps.bpmn.api.service.BpmProcInstService;

import org.springframework.stereotype.Service;

@Service
public class BpmProcInstServiceImpl implements BpmProcInstService {
}
