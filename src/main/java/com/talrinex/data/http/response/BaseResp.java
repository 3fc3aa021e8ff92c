/*
 * Adds a typed data payload; Gson fills T only when it is given the full generic type.
 */
package com.talrinex.data.http.response;

/**
 * 接口返回：{"success":true,"statusCode":1,"message":"...","data":...}
 */
public class BaseResp<T> extends BaseStatusResp {

    public T data;

    public T getData() {
        return data;
    }
}
