/*
 * Serves the initiator's side of the personal-office process center for the current user: process
 * definitions the user may start, favourited definitions, the user's requests, finished instances
 * and drafts, plus deleting drafts. Each endpoint builds a QueryFilter from the request with the
 * inherited getQueryFilter, adds fixed conditions or the current user id from ContextUtil, and
 * queries a repository. It then wraps the list with getAPIPageList and stores it as the result
 * data. Any exception is caught and recorded in the result with the ERROR_BPMN code and text, so
 * callers always get a result object back. Definition lists also pass through setTypeName, which
 * fills in category names in place.
 */
package com.lc.ibps.office.provider;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.bpmn.api.service.BpmProcInstService;
import com.lc.ibps.bpmn.domain.BpmInst;
import com.lc.ibps.bpmn.helper.BpmInstBuilder;
import com.lc.ibps.bpmn.persistence.entity.BpmDefinePo;
import com.lc.ibps.bpmn.persistence.entity.BpmInstPo;
import com.lc.ibps.bpmn.repository.BpmDefineRepository;
import com.lc.ibps.bpmn.repository.BpmInstRepository;
import com.lc.ibps.bpmn.repository.BpmTaskRepository;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.provider.GenericProvider;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.office.api.IBpmInitiatedService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Api(tags= {"个人办公-流程中心"}, value="个人办公-流程中心")
@Service
public class BpmInitiatedProvider extends GenericProvider implements IBpmInitiatedService {
	
	@Resource
	private BpmDefineRepository bpmDefineRepository;
	@Resource
	private BpmInstRepository bpmInstRepository;
	@Resource
	private BpmProcInstService bpmProcInstService;
	@Resource
	private BpmTaskRepository bpmTaskRepository;
	@Resource
	private IPartyUserService userService;
	@Resource
	private TypeRepository typeRepository;

	// Lists the definitions the current user can start, with their favourite flags and category
	// names filled in.
	@ApiOperation(value = "新建流程列表", notes = "新建流程列表")   
	@Override
	public APIResult<APIPageList<BpmDefinePo>> processNew(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmDefinePo>> result = new APIResult<APIPageList<BpmDefinePo>>();
		try {
			// isSuper is checked only when register.enabled is false, and a missing property
			// defaults to "false". Boolean.valueOf is true only for "true" in any case, so with
			// register.enabled=TRUE isSuper stays false whatever the user's role.
			boolean isSuper = false;
			boolean registerEnabled = Boolean.valueOf(AppUtil.getProperty("register.enabled", "false"));
			if (!registerEnabled) {
				isSuper = ContextUtil.isSuper();
			}
			QueryFilter queryFilter = this.getQueryFilter(request);
			// These conditions limit the result to main versions (is_main_ = Y) in deploy status,
			// and pass rightType=start as a parameter, not as a column filter.
			queryFilter.addFilter("is_main_", "Y", QueryOP.EQUAL);
			queryFilter.addFilter("status_", "deploy", QueryOP.EQUAL);
			queryFilter.addParamsFilter("rightType", "start");
			List<BpmDefinePo> list = bpmDefineRepository.query(queryFilter,
					ContextUtil.getCurrentUserId(), isSuper);
			// This runs after the query, so favourite flags are loaded only for the definitions on
			// the page just fetched.
			bpmDefineRepository.loadFavorites(list, ContextUtil.getCurrentUserId());
			// Type names are set on the same objects before they are wrapped, so the page returned
			// carries them.
			setTypeName(list);
			APIPageList<BpmDefinePo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			// On failure the result data is never set, and the caller reads the error code, text
			// and exception from the result.
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}
	
	/**
	 * 设置分类名称。
	 * 
	 * @param list
	 */
	private void setTypeName(List<BpmDefinePo> list) {
		// A null or empty list returns at once without any repository calls.
		if (BeanUtils.isEmpty(list)) 
			return;
		for (BpmDefinePo po : list) {
			// Each definition with a typeId costs one TypeRepository lookup, so a page of 20 typed
			// definitions makes 20 calls.
			if (BeanUtils.isNotEmpty(po.getTypeId())) {
				TypePo typePo = typeRepository.get(po.getTypeId());
				// If no type is found, the definition's typeName is left as it was, with no error.
				if (BeanUtils.isNotEmpty(typePo)) {
					po.setTypeName(typePo.getName());
				}
			}
		}
	}
	
	// Uses the same filters and super-user rule as processNew, but queries only favourited
	// definitions. It does not call loadFavorites, since every row here is already a favourite.
	@ApiOperation(value = "流程收藏列表", notes = "流程收藏列表")   
	@Override
	public APIResult<APIPageList<BpmDefinePo>> favorited(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmDefinePo>> result = new APIResult<APIPageList<BpmDefinePo>>();
		try {
			boolean isSuper = false;
			boolean registerEnabled = Boolean.valueOf(AppUtil.getProperty("register.enabled", "false"));
			if (!registerEnabled) {
				isSuper = ContextUtil.isSuper();
			}
			QueryFilter queryFilter = this.getQueryFilter(request);
			queryFilter.addFilter("is_main_", "Y", QueryOP.EQUAL);
			queryFilter.addFilter("status_", "deploy", QueryOP.EQUAL);
			queryFilter.addParamsFilter("rightType", "start");
			List<BpmDefinePo> list = bpmDefineRepository.queryByFavorites(queryFilter,
					ContextUtil.getCurrentUserId(), isSuper);
			setTypeName(list);
			APIPageList<BpmDefinePo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Instances the current user requested. The user id is passed as its own argument, not added
	// to the filter.
	@ApiOperation(value = "我的请求列表", notes = "我的请求列表")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> myRequest(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmInstPo>> result = new APIResult<APIPageList<BpmInstPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);

			String userId = ContextUtil.getCurrentUserId();
			List<BpmInstPo> list = bpmInstRepository.queryRequest(userId, queryFilter);
			// Here the list passes through BpmInstBuilder.build before paging, while myCompleted
			// and myDraft return their query results as they are.
			BpmInstBuilder.build(list);
			APIPageList<BpmInstPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}

	// Finished instances for the current user. The query is the same as
	// BpmReveivedProvider.completed.
	@ApiOperation(value = "我的办结列表", notes = "我的办结列表")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> myCompleted(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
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

	// Draft instances for the current user, filtered only by the conditions the request carries.
	@ApiOperation(value = "我的草稿列表", notes = "我的草稿列表")   
	@Override
	public APIResult<APIPageList<BpmInstPo>> myDraft(@ApiParam(name = "request", value = "传入查询请求json字符串", required = true)@RequestBody(required = true) APIRequest request) {
		APIResult<APIPageList<BpmInstPo>> result = new APIResult<APIPageList<BpmInstPo>>();
		try {
			QueryFilter queryFilter = this.getQueryFilter(request);
			
			String userId = ContextUtil.getCurrentUserId();
			List<BpmInstPo> list = bpmInstRepository.queryDrafts(userId, queryFilter);
			APIPageList<BpmInstPo> apiPageList = getAPIPageList(list);
			result.setData(apiPageList);
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}
	
	// Deletes drafts by id through a fresh BpmInst domain object from the repository.
	@ApiOperation(value = "删除草稿", notes = "删除草稿")   
	@Override
	public APIResult<Void> removeDraft(@ApiParam(name = "ids", value = "流程草稿id数组", required = true)@RequestParam(name = "ids", required = true) String[] ids) {
		APIResult<Void> result = new APIResult<Void>();
		try {
			BpmInst bpmInst = bpmInstRepository.newInstance();
			bpmInst.deleteByIds(ids);
			// The success message is set only when deleteByIds returns without throwing. On
			// failure the result carries the error state instead.
			result.setMessage("删除流程草稿成功");
		}catch(Exception e){
			setExceptionResult(result, StateEnum.ERROR_BPMN.getCode(), StateEnum.ERROR_BPMN.getText(), e);
		}
		return result;
	}
}
