/*
 * onSuccess is the only required method; errors reach onFailure unless an implementation overrides
 * onError.
 */
package com.tutor.core.upload;

/**
 * 上传结果：成功时给出文件地址；失败时 onError 转给 onFailure
 */
public interface UploadCallback {

    void onSuccess(String url);

    default void onFailure(String message) {
    }

    default void onError(String message) {
        onFailure(message);
    }
}
