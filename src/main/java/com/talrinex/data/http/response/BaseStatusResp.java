/*
 * Status fields that every reply shares; subclasses add data, and toString feeds the response log.
 */
package com.talrinex.data.http.response;

/**
 * 接口返回的公共部分：{"success":true,"statusCode":1,"message":"..."}，data 由子类声明
 */
public class BaseStatusResp {

    public boolean success;
    public int statusCode;
    public String message;

    /**
     * success 为 true 且 statusCode 为 1 时成功
     */
    public boolean isSuccess() {
        // Both must hold, so success true with statusCode 0 still counts as a failure.
        return success && statusCode == 1;
    }

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // The simple class name makes each logged reply show its concrete type.
        return getClass().getSimpleName() + "{" + "success=" + success + ", statusCode=" + statusCode + ", message='" + message + "'}";
    }
}
