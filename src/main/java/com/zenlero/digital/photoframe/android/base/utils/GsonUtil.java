/*
 * Converts between objects and JSON text through one shared Gson instance, which all three methods
 * reuse.
 */
package com.zenlero.digital.photoframe.android.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String gsonString(Object object) {
        return GSON.toJson(object);
    }

    /** Empty or missing text gives null. */
    public static <T> List<T> gsonToList(String json, Class<T> cls) {
        // Builds the List<cls> type at runtime, so elements are read as cls rather than as generic
        // maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> T gsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
