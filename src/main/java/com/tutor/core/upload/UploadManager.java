/*
 * Keeps a lazily created shared instance that runs UploadUseCase through UseCaseScheduler and maps
 * its callbacks onto UploadCallback. The response result becomes the URL. On error the code is
 * dropped and only the message goes on.
 */
package com.tutor.core.upload;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.UploadUseCase;

/**
 * 上传本地图片（经 UploadUseCase 到 file/qiniuUploadFile），回调图片地址
 */
public class UploadManager {

    public static UploadManager instance;

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void upload(String path, final UploadCallback callback) {
        // Every upload is sent with the type "image", whatever the file at path holds.
        UseCaseScheduler.getInstance().execute(new UploadUseCase(), new UploadUseCase.UploadRequest("image", path),
                new UseCase.UseCaseCallback<UploadUseCase.UploadResponse>() {
                    @Override
                    public void onSuccess(UploadUseCase.UploadResponse response) {
                        callback.onSuccess(response.getResult());
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        callback.onError(message);
                    }
                });
    }

    /**
     * Forwards to upload, so files are also sent with the type "image".
     */
    public void uploadFile(String path, UploadCallback callback) {
        upload(path, callback);
    }
}
