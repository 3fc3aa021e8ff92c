/*
 * Serializes a string map to JSON with a new Gson on each call and wraps it as a UTF-8
 * application/json request body.
 */
package com.talrinex.common.http;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体工具
 */
public class BodyUtil {

    /**
     * 参数表转为 JSON 请求体
     */
    public static RequestBody map2RequestBody(Map<String, String> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
