package com.dralatro.rbmanager.web;

import com.google.gson.Gson;

/**
 * JSON to and from the pages' bridge messages.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJsonString(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
