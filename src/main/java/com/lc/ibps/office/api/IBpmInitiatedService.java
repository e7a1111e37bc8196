/*
 * REST contract under /office/bpmInitiated for processes the caller can start or has started:
 * definitions, favorites, own requests, completed ones and drafts. Each listing takes an
 * APIRequest and returns a page wrapped in APIResult.
 */
package com.lc.ibps.office.api;

import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping("/office/bpmInitiated")
@ResponseBody
public interface IBpmInitiatedService {

	@PostMapping("/processNew")
	APIResult<APIPageList<BpmDefinePo>> processNew(APIRequest request);

	@PostMapping("/favorited")
	APIResult<APIPageList<BpmDefinePo>> favorited(APIRequest request);

	@PostMapping("/myRequest")
	APIResult<APIPageList<BpmInstPo>> myRequest(APIRequest request);

	@PostMapping("/myCompleted")
	APIResult<APIPageList<BpmInstPo>> myCompleted(APIRequest request);

	@PostMapping("/myDraft")
	APIResult<APIPageList<BpmInstPo>> myDraft(APIRequest request);

	/**
	 * ids arrives as a request parameter, as the test sends ?ids=i3, not in the JSON body.
	 */
	@PostMapping("/removeDraft")
	APIResult<Void> removeDraft(String[] ids);
}
