/*
 * Drives the office REST endpoints through MockMvc against an in-memory H2 database in MySQL mode,
 * reseeded from seed.sql before each test method. Each call picks its user with the X-User-Id
 * header. Most checks assert the exact ordered list of ids in dataResult.
 */
package com.lc.ibps.office;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lc.ibps.OfficeApplication;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(classes = OfficeApplication.class, properties = "spring.datasource.url=jdbc:h2:mem:ibps;MODE=MySQL")
@AutoConfigureMockMvc
@Sql("/seed.sql")
class OfficeJobsTest {
	@Autowired
	private MockMvc mvc;

	/**
	 * Every endpoint is called as a POST with a JSON body; query strings carry the parameters that
	 * are not in the body.
	 */
	private ResultActions call(String user, String path, String body) throws Exception {
		return mvc.perform(post("/office/" + path).header("X-User-Id", user).contentType(MediaType.APPLICATION_JSON).content(body));
	}

	private ResultActions ids(String user, String path, String body, String... ids) throws Exception {
		// is() compares the whole ordered id list, so passing no ids asserts an empty page.
		return call(user, path, body).andExpect(jsonPath("$.data.dataResult[*].id", is(Arrays.asList(ids))));
	}

	@Test
	void processNewByStartRightOrSuperUser() throws Exception {
		// u1 is expected to see only d1 through start rights, flagged as favorite and joined to
		// its type name; admin is expected to see both definitions.
		ids("u1", "bpmInitiated/processNew", "{}", "d1")
				.andExpect(jsonPath("$.data.dataResult[0].favorites").value(true))
				.andExpect(jsonPath("$.data.dataResult[0].typeName").value("HR"));
		ids("admin", "bpmInitiated/processNew", "{}", "d1", "d2");
	}

	@Test
	void favorited() throws Exception {
		ids("u1", "bpmInitiated/favorited", "{}", "d1").andExpect(jsonPath("$.data.dataResult[0].favorites").value(true));
		// admin has no favorites, so that page is expected to be empty.
		ids("admin", "bpmInitiated/favorited", "{}");
	}

	@Test
	void myRequestWithCurrentNode() throws Exception {
		// Instances come newest first; the second one's curNode is the name of its open task.
		ids("u1", "bpmInitiated/myRequest", "{}", "i2", "i1").andExpect(jsonPath("$.data.dataResult[1].curNode").value("manager"));
	}

	@Test
	void myCompletedAndCompleted() throws Exception {
		ids("u1", "bpmInitiated/myCompleted", "{}", "i2");
		ids("u1", "bpmReceived/completed", "{}", "i2");
	}

	@Test
	void myDraftAndRemoveDraft() throws Exception {
		ids("u1", "bpmInitiated/myDraft", "{}", "i3");
		// After removal the same draft query must return an empty page.
		call("u1", "bpmInitiated/removeDraft?ids=i3", "{}").andExpect(jsonPath("$.message").value("删除流程草稿成功"));
		ids("u1", "bpmInitiated/myDraft", "{}");
	}

	@Test
	void pendingInPersonOrThroughGroupByTaskType() throws Exception {
		// k2 reaches u1 through a group and is a candidate, while k1 is assigned to u1 personally;
		// the sign task type keeps only k2.
		ids("u1", "bpmReceived/pending", "{}", "k2", "k1").andExpect(jsonPath("$.data.dataResult[*].candidate", contains(true, false)));
		ids("u1", "bpmReceived/pending", "{\"parameters\":{\"taskType\":\"sign\"}}", "k2");
	}

	@Test
	void handledAllOrEnded() throws Exception {
		ids("u1", "bpmReceived/handled", "{}", "i4", "i2");
		// end=true narrows the handled instances to the ended ones.
		ids("u1", "bpmReceived/handled", "{\"parameters\":{\"end\":\"true\"}}", "i2");
	}

	@Test
	void handledRevokableAndHandledTaskPaged() throws Exception {
		ids("u1", "bpmReceived/handledRevokable", "{}", "i4");
		// Page 2 with limit 1 gives offset 1, so only the second-newest approval a2 is returned,
		// while totalCount still counts both.
		ids("u1", "bpmReceived/handledTask", "{\"pageNo\":2,\"limit\":1}", "a2").andExpect(jsonPath("$.data.totalCount").value(2));
	}

	@Test
	void revokeToCurrentUserOrError() throws Exception {
		// Revoking k3 in i4 assigns it to u1 personally, so it heads u1's pending list; the same
		// task under i1 updates no row and yields state 6000, the code of StateEnum.ERROR_BPMN.
		call("u1", "bpmReceived/revoke?procInstId=i4&taskId=k3&nodeId=n1", "{}");
		ids("u1", "bpmReceived/pending", "{}", "k3", "k2", "k1");
		call("u1", "bpmReceived/revoke?procInstId=i1&taskId=k3&nodeId=n1", "{}").andExpect(jsonPath("$.state").value(6000));
	}
}
