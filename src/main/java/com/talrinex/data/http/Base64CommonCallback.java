/*
 * Base for Retrofit callbacks: it logs each request and, on a response, Base64-decodes the String
 * body and parses it with Gson into a BaseResp. The result is kept in mBaseResp, where subclasses
 * read it through getBaseResp after calling super.
 */
package com.talrinex.data.http;

import android.text.TextUtils;

import com.talrinex.common.util.Base64;
import com.talrinex.common.util.Ll;
import com.talrinex.data.http.response.BaseResp;

import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public abstract class Base64CommonCallback<T> implements Callback<T> {

    public static final String TAG = "HttpCommonCallback";

    public BaseResp mBaseResp;
    public BaseResp getBaseResp() {
        return mBaseResp;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Ll.w(TAG, "网络请求失败 " + call.request().toString() + " " + t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Ll.i(TAG, "网络请求成功 " + call.request().toString());

        // The cast requires the body to be a String, so T must be String at runtime.
        byte[] decoded = Base64.decode((String) response.body());
        // If decoding gives nothing, json stays empty and Gson returns null for it, which leads
        // into the null handling below.
        String json = "";
        if (null != decoded && decoded.length > 0) {
            json = new String(decoded);
            if (TextUtils.isEmpty(json)) {
                // An empty decoded string stops here and leaves mBaseResp unchanged.
                return;
            }
        }

        Gson gson = new Gson();
        mBaseResp = gson.fromJson(json, BaseResp.class);

        if (mBaseResp == null) {
            Ll.w(TAG, "response.body() == null，尝试从response.errorBody()中获取");
            try {
                ResponseBody errorBody = response.errorBody();
                String errorString = errorBody != null ? errorBody.string(): "";
                Ll.w(TAG, "response.errorBody().string() == " + errorString);
            } catch (IOException e) {
                Ll.e(TAG, "response.errorBody().string() 转换成 BaseResp时出错: " + e.getMessage());
                e.printStackTrace();
            }
        }

        if (mBaseResp == null) {
            Ll.e(TAG, "!!!!!!!!!!!!!!!!!!!!!!! Resp == null !!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }

        Ll.i(TAG, mBaseResp.toString());

        if (!mBaseResp.isSuccess()) {
            // Code -10002 is only logged; nothing else follows from it.
            switch (mBaseResp.getCode()) {
                case -10002:
                    Ll.w(TAG, "登录过期");
                    break;
            }
        }
    }
}
