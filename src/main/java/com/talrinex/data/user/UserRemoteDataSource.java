/*
 * Fetches member information over HTTP and turns the reply into a callback result. The response
 * body arrives as a string, is decoded with Base64Decrypt, and is parsed by Gson into a BaseResp
 * wrapping LoginData. Its success flag then routes it to onOk or onError. Transport failures
 * report code -1, and a body that parses to null falls back to the callback's own BaseResp or to
 * code -2.
 */
package com.talrinex.data.user;

import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.Base64CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.response.BaseResp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class UserRemoteDataSource implements UserDataSource {

    public static UserRemoteDataSource INSTANCE;

    public static UserRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void changePassword(String oldPassWord, String newPassWord, String sign, DataSourceCallbacks.Callback callback) {

    }

    @Override
    public void changeMobile(String mobile, String smsCode, String sign, DataSourceCallbacks.Callback callback) {

    }

    @Override
    public void edit(String nickname, String avatar, Integer gender, String addr, DataSourceCallbacks.Callback callback) {

    }

    @Override
    public void memberInfo(Map<String, Object> params, final DataSourceCallbacks.LoginDataCallback callback) {
        // enqueue runs the request asynchronously, so memberInfo returns before either handler
        // below fires.
        HttpMgr.getApi().memberInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The base handler runs first; then the caller always gets code -1, whatever the
                // cause.
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                // The body is decoded before it is parsed as JSON
                String json = Base64Decrypt.decrypt(response.body());
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds the data field as LoginData rather than a generic map.
                BaseResp<LoginData> resp = gson.fromJson(json, new TypeToken<BaseResp<LoginData>>() {
                }.getType());

                // A null result, for example when the decoded text is empty, goes to the error
                // branch instead of onOk.
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    // getBaseResp is inherited from Base64CommonCallback; its code and message are
                    // used when it returns one, otherwise the fixed code -2 is reported.
                    BaseResp baseResp = getBaseResp();
                    if (baseResp != null) {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }
}
