/*
 * Sends login requests through HttpMgr's API with Retrofit's enqueue and turns each reply into one
 * onOk or onError call on the caller's callback. getCode, loginSms and validCode receive a string
 * body, decode it with Base64Decrypt and parse the result with Gson into BaseResp; loginSocial
 * instead receives a LoginResp already converted by Retrofit. Every path calls the super handler
 * first and then reports: -1 for a transport failure, the server's code and message for an
 * unsuccessful reply, the callback base class's fallback response when no body could be parsed,
 * and -2 when even that is absent.
 */
package com.talrinex.data.login;

import android.text.TextUtils;

import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.Base64CommonCallback;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.BaseStatusResp;
import com.talrinex.data.http.response.LoginResp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginRemoteDataSource implements LoginDataSource {
    /**
     * Filled by getInstance on its first call and handed back unchanged on every later call.
     */
    public static LoginRemoteDataSource INSTANCE;

    /**
     * The declared return type is the interface, so callers see only LoginDataSource methods.
     */
    public static LoginDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void getCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().getCode(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The base callback's handling runs before the caller is told of the failure.
                super.onFailure(call, t);
                // -1 marks a transport failure, kept apart from -2 and from codes sent by the
                // server.
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                // The decoded string is what Gson parses next; when it is null or empty, Gson
                // returns null and control falls to the else branch below.
                String content = Base64Decrypt.decrypt(response.body());
                // Parsed as raw BaseResp, so Gson fills data as a plain Object: a JSON string
                // becomes String, but a number or object does not, and the cast below needs data
                // to be a JSON string or null.
                BaseResp resp = new Gson().fromJson(content, BaseResp.class);
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk((String) resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    // getBaseResp comes from the callback base class; its code and message are
                    // used when present, and -2 is reported otherwise.
                    BaseResp r = getBaseResp();
                    if (r != null) {
                        callback.onError(r.getCode(), r.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void loginSms(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback) {
        HttpMgr.getApi().loginSms(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String content = Base64Decrypt.decrypt(response.body());
                // The anonymous TypeToken subclass keeps LoginData as the type argument; parsing
                // with BaseResp.class alone would lose it to erasure and leave data as a generic
                // map.
                Type type = new TypeToken<BaseResp<LoginData>>() {
                }.getType();
                BaseResp<LoginData> resp = new Gson().fromJson(content, type);
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp r = getBaseResp();
                    if (r != null) {
                        callback.onError(r.getCode(), r.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void loginSocial(int sign, String accessToken, String code,
                            DataSourceCallbacks.LoginDataCallback callback) {
        // sign is always sent, while access_token and code are added only when non-empty; for
        // example accessToken "" and code "abc" give a map holding just sign and code.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", sign);
        if (!TextUtils.isEmpty(accessToken))
            map.put("access_token", accessToken);
        if (!TextUtils.isEmpty(code))
            map.put("code", code);

        // CommonCallback with LoginResp means Retrofit's converter builds the response object
        // directly, with no Base64Decrypt step.
        HttpMgr.getApi().loginSocial(map).enqueue(new CommonCallback<LoginResp>() {
            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                super.onResponse(call, response);
                // Retrofit gives a null body for a non-2xx reply, which sends control to the
                // fallback branch.
                LoginResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    // The fallback here is a BaseStatusResp, matching CommonCallback rather than
                    // Base64CommonCallback.
                    BaseStatusResp r = getBaseResp();
                    if (r != null) {
                        callback.onError(r.getCode(), r.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void validCode(Map<String, Object> params, DataSourceCallbacks.StringCallback callback) {
        // Same decode, parse and report steps as getCode, with the same rule that data must be a
        // JSON string or null.
        HttpMgr.getApi().validCode(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);

                // An empty or null decoded string makes Gson return null, leading to the
                // getBaseResp fallback.
                String content = Base64Decrypt.decrypt(response.body());
                BaseResp resp = new Gson().fromJson(content, BaseResp.class);
                if (resp != null) {
                    if (resp.isSuccess()) {
                        callback.onOk((String) resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp r = getBaseResp();
                    if (r != null) {
                        callback.onError(r.getCode(), r.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {
    }
}
