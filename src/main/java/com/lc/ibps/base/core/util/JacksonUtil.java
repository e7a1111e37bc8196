/*
 * Wraps one shared Jackson ObjectMapper for checking JSON, writing objects as JSON, and reading
 * typed lists.
 */
package com.lc.ibps.base.core.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class JacksonUtil {
	private static final ObjectMapper MAPPER = new ObjectMapper();

	public static boolean isJsonArray(String json) {
		// Any parse failure, including malformed text, gives false instead of an exception.
		try {
			return MAPPER.readTree(json).isArray();
		} catch (Exception e) {
			return false;
		}
	}

	public static String toJsonString(Object value) throws IOException {
		return MAPPER.writeValueAsString(value);
	}

	public static <T> List<T> getDTOList(String json, Class<T> type) throws IOException {
		// Builds a List-of-type JavaType so that elements bind to the given class rather than to
		// maps.
		return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, type));
	}
}
