package com.talrinex.data.http.response;

/**
 * 接口返回：{"success":true,"statusCode":1,"message":"...","data":...}
 */
public class BaseResp<T> {

    public boolean success;
    public int statusCode;
    public String message;
    public T data;

    /**
     * success 为 true 且 statusCode 为 1 时成功
     */
    public boolean isSuccess() {
        return success && statusCode == 1;
    }

    public int getCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResp{" + "success=" + success + ", statusCode=" + statusCode + ", message='" + message + "'}";
    }
}
