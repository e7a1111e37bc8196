/*
 * REST contract under /office/bpmReceived for work that reaches the caller: pending tasks,
 * handled, completed and revocable instances, and the handled approval records.
 */
package com.lc.ibps.office.api;

import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/office/bpmReceived")
@ResponseBody
public interface IBpmReceivedService {

	@PostMapping("/pending")
	APIResult<APIPageList<BpmTaskPo>> pending(APIRequest request);

	@PostMapping("/handled")
	APIResult<APIPageList<BpmInstPo>> handled(APIRequest request);

	@PostMapping("/completed")
	APIResult<APIPageList<BpmInstPo>> completed(APIRequest request);

	@PostMapping("/handledRevokable")
	APIResult<APIPageList<BpmInstPo>> handledRevokable(APIRequest request);

	@PostMapping("/handledTask")
	APIResult<APIPageList<BpmApprovePo>> handledTask(APIRequest request);

	/**
	 * The three ids arrive as request parameters; the test expects state 6000 when the task does
	 * not belong to the instance.
	 */
	@PostMapping("/revoke")
	APIResult<Void> revoke(String procInstId, String taskId, String nodeId);
}
