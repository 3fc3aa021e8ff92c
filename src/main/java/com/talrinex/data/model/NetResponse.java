/*
 * Envelope for replies fetched with OkHttp directly; it carries the same fields as BaseResp.
 */
package com.talrinex.data.model;

/**
 * 直接用 OkHttp 请求时的返回：{"success":true,"statusCode":1,"message":"...","data":...}
 */
public class NetResponse<T> {

    public boolean success;
    public int statusCode;
    public String message;
    public T data;

    public boolean isSuccess() {
        // Unlike BaseStatusResp, statusCode is not checked, so success true counts with any code.
        return success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
