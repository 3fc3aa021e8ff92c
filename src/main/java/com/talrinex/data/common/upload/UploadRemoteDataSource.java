/*
 * Uploads a local file as a multipart part and reports the outcome through a StringCallback.
 * request and uploadVideo only choose the part's name and media type, then both share upload,
 * which enqueues the call. The reply handler first lets Base64CommonCallback parse the body, then
 * decrypts the body itself with Base64Decrypt and parses it as a typed BaseResp<String>. When that
 * typed parse yields null, it falls back to the response the base class kept.
 */
package com.talrinex.data.common.upload;

import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.Base64CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.response.BaseResp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传（file/qiniuUploadFile），成功时回调文件的地址
 */
public class UploadRemoteDataSource {

    public static UploadRemoteDataSource INSTANCE;

    /**
     * Created lazily on the first call; every later call returns that same instance.
     */
    public static UploadRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UploadRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * @param type 文件类别，如 "image"
     * @param path 本地文件路径
     */
    public void request(String type, String path, DataSourceCallbacks.StringCallback callback) {
        File file = new File(path);
        upload(file, file.getName(), MediaType.parse(type + "/*"), callback);
    }

    /**
     * @param name 文件名
     * @param path 本地视频路径
     */
    public void uploadVideo(String name, String path, DataSourceCallbacks.StringCallback callback) {
        upload(new File(path), name, MediaType.parse("video/*"), callback);
    }

    private void upload(File file, String name, MediaType type, DataSourceCallbacks.StringCallback callback) {
        // The form field is always named "file", whatever the media type or file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, RequestBody.create(type, file));
        HttpMgr.getApi().uploadImage(part).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                // Any transport failure reaches the caller as code -1.
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // super must run first, because it fills the base class's response, which the
                // fallback below reads through getBaseResp.
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<String> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<String>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    // Reached when the typed parse gave null; the base class's parse of the same
                    // body may still carry a code and message.
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        // -2 marks a reply that neither parse could read.
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }
}
