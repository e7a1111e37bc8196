/*
 * Serves the handler's side of the personal-office process center for the current user: pending
 * tasks, handled and finished instances, revocable instances, handled approval records, and
 * revoking a task. Each list endpoint turns the request into a QueryFilter, adds the current user
 * from ContextUtil either as an argument or as a filter, queries a repository and wraps the list
 * with getAPIPageList. Exceptions are caught and recorded in the result with the ERROR_BPMN code
 * and text rather than thrown.
 */
package com.lc.ibps.office.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.monitor.StopWatchUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.bpmn.api.service.BpmTaskService;
import com.lc.ibps.bpmn.builder.BpmTaskBuilder;
import com.lc.ibps.bpmn.helper.BpmInstBuilder;
import com.lc.ibps.bpmn.persistence.entity.BpmApprovePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.persistence.entity.BpmTaskPo;
import com.lc.ibps.bpmn.repository.BpmApproveRepository;
import com.lc.ibps.bpmn.repository.BpmInstRepository;
import com.lc.ibps.bpmn.repository.BpmTaskRepository;
import com.lc.ibps.bpmn.utils.PartyUtil;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.cloud.utils.RequestUtil;
import com.lc.ibps.office.api.IBpmReceivedService;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags= {"个人办公-流程中心"}, value="个人办公-流程中心")
@Service
public class BpmReveivedProvider extends GenericProvider implements IBpmReceivedService {

	@Resource
	private BpmApproveRepository bpmApproveRepository;
	@Resource
	private BpmTaskRepository bpmTaskRepository;
	@Resource
	private BpmInstRepository bpmInstRepository;
	@Resource
	private BpmTaskService bpmTaskService;
	@Resource
	private IPartyUserService userService;
	@Resource
	private IPartyEntityService entityService;

	// Pending tasks are queried with both the user id and a group map built from the user's party
	// entities, optionally narrowed by taskType.
	@ApiOperation(value = "我的待办列表", notes = "我的待办列表")   
	@Override
	public APIResult<APIPageList<BpmTaskPo>> pending(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmTaskPo>> result = new APIResult<APIPageList<BpmTaskPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			
			String userId = ContextUtil.getCurrentUserId();
			// This list starts empty, so if the lookup below does not return a JSON array,
			// convertGroupList gets no entities and only the user id and an empty-entity group map
			// go to the query.
			List<PartyEntity> pes = new ArrayList<PartyEntity>();
			
			String data = entityService.findByUserIdJson(userId);
			// The entity service returns a JSON string, so it is checked to be an array and then
			// parsed into PartyEntityPo objects before being added.
			if(JacksonUtil.isJsonArray(data)){
				List<PartyEntityPo> peps = JacksonUtil.getDTOList(data, PartyEntityPo.class);
				pes.addAll(peps);
			}
			
			Map<String, String> groups = PartyUtil.convertGroupList(pes, userId);	
			
			// 按任务类型筛选
			String taskType = RequestUtil.getString(request, "taskType");
			// taskType is added as a parameter only when it is non-empty. An absent or blank value
			// leaves every task type in the result.
			if(StringUtil.isNotEmpty(taskType)){
				queryFilter.addParamsFilter("taskType", taskType);
			}
			
	        // Stopwatch checkpoints "2" and "3" bracket the task query, so the time between them
	        // is the query's cost. They use the label BpmReceivedProcessController.
	        StopWatchUtil.stopAndStartNew("BpmReceivedProcessController","pendingJson", "2");
			List<BpmTaskPo> list = bpmTaskRepository.queryByUser(userId, groups,queryFilter);
	        StopWatchUtil.stopAndStartNew("BpmReceivedProcessController", "pendingJson", "3");
			// BpmTaskBuilder.buildto runs on the fetched page with the current user's id before it
			// is wrapped.
			BpmTaskBuilder.buildto(list,ContextUtil.getCurrentUserId());
			APIPageList<BpmTaskPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	@ApiOperation(value = "我的已办事宜", notes = "我的已办事宜")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> handled(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmInstPo>> result = new APIResult<APIPageList<BpmInstPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			String userId =  ContextUtil.getCurrentUserId();
			// 根据end参数选择查询已结束的或全部已办
			Boolean isEnd = RequestUtil.getBoolean(request, "end");
			List<BpmInstPo> list;
			if(isEnd){
				list = bpmInstRepository.queryEndHandled(userId, queryFilter);
			}else{
				queryFilter.addParamsFilter("userId", userId);
				list = bpmInstRepository.queryAllHandled(queryFilter);
			}
			// Both branches pass their list through BpmInstBuilder.build before paging.
			BpmInstBuilder.build(list);
			APIPageList<BpmInstPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Same repository query as myCompleted in BpmInitiatedProvider, with no extra filters.
	@ApiOperation(value = "我的办结列表", notes = "我的办结列表")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> completed(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmInstPo>> result = new APIResult<APIPageList<BpmInstPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			
			String userId =  ContextUtil.getCurrentUserId();
			List<BpmInstPo> list = bpmInstRepository.queryCompleted(userId, queryFilter);
			APIPageList<BpmInstPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Instances the current user may revoke, queried with the user id as a separate argument.
	@ApiOperation(value = "我的可撤销列表", notes = "我的可撤销列表")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> handledRevokable(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmInstPo>> result = new APIResult<APIPageList<BpmInstPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			
			String userId =  ContextUtil.getCurrentUserId();
			List<BpmInstPo> list = bpmInstRepository.queryRevoke(userId,queryFilter);
			APIPageList<BpmInstPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Handled approval records, not instances, restricted to the current user.
	@ApiOperation(value = "已办任务列表", notes = "已办任务列表")   
	@Override
	public APIResult<APIPageList<BpmApprovePo>> handledTask(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmApprovePo>> result = new APIResult<APIPageList<BpmApprovePo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			
			String userId =  ContextUtil.getCurrentUserId();
			// The AUDITOR_ equality condition is added on top of whatever filters the request
			// already carried.
			queryFilter.addFilter("AUDITOR_", userId, QueryOP.EQUAL);
			List<BpmApprovePo> list = bpmApproveRepository.queryHandled(queryFilter);
			APIPageList<BpmApprovePo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Revoking delegates to bpmTaskService.recover with the instance, task and node ids, all three
	// of which are required request parameters.
	@ApiOperation(value = "流程任务撤回", notes = "流程任务撤回")   
	@Override
	public APIResult<Void> revoke(@ApiParam(name = "procInstId", value = "实例ID", required = true)@RequestParam(name = "procInstId", required = true) String procInstId,
								  @ApiParam(name = "taskId", value = "任务ID", required = true)@RequestParam(name = "taskId", required = true) String taskId,
								  @ApiParam(name = "nodeId", value = "节点ID", required = true)@RequestParam(name = "nodeId", required = true) String nodeId) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			// On success the result holds neither data nor a message. Only a failure changes it,
			// through setExceptionResult.
			bpmTaskService.recover(procInstId, taskId, nodeId);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}
}
