/*
 * All conversions share one Gson. toList needs a TypeToken subclass, such as the list tokens, so
 * the element type survives erasure.
 */
package com.talrinex.common.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson 序列化工具
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String fromObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> toList(String json, TypeToken<List<T>> typeToken) {
        return GSON.fromJson(json, typeToken.getType());
    }
}
