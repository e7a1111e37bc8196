/*
 * Base class for REST providers. It turns an APIRequest into a QueryFilter, a repository PageList
 * into an APIPageList, and an exception into an error result.
 */
package com.lc.ibps.cloud.provider;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.cloud.entity.APIPageList;
import com.lc.ibps.cloud.entity.APIRequest;
import com.lc.ibps.cloud.entity.APIResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GenericProvider {
	protected final Logger logger = LoggerFactory.getLogger(getClass());

	protected QueryFilter getQueryFilter(APIRequest request) {
		// Only paging is copied; the subclass must move any parameters into the filter itself.
		return new QueryFilter(request.getPageNo(), request.getLimit());
	}

	/** list 为仓库返回的 PageList */
	protected <T> APIPageList<T> getAPIPageList(List<T> list) {
		// Any list that is not a PageList fails here with ClassCastException.
		PageList<T> pageList = (PageList<T>) list;
		APIPageList<T> apiPageList = new APIPageList<T>();
		// The PageList itself becomes dataResult, so the rows are not copied.
		apiPageList.setDataResult(pageList);
		apiPageList.setTotalCount(pageList.getTotalCount());
		apiPageList.setPage(pageList.getPage());
		apiPageList.setLimit(pageList.getLimit());
		return apiPageList;
	}

	protected void setExceptionResult(APIResult<?> result, int state, String message, Exception e) {
		logger.error(message, e);
		result.setState(state);
		result.setMessage(message);
		// cause carries the exception's message, while message keeps the caller's text.
		result.setCause(e.getMessage());
	}
}
