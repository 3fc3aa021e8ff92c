/*
 * Base Retrofit callback that logs every request outcome and keeps the decoded response in
 * mBaseResp. When the server reports code -10002, it sends a local broadcast with
 * Constants.BROADCAST_LOGIN_EXPIRED to receivers registered with LocalBroadcastManager. Subclasses
 * should call super.onResponse before reading getBaseResp, because mBaseResp is assigned only
 * there.
 */
package com.talrinex.data.http;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrinex.common.Config;
import com.talrinex.common.util.Ll;
import com.talrinex.data.Constants;
import com.talrinex.data.http.response.BaseStatusResp;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public abstract class CommonCallback<T extends BaseStatusResp> implements Callback<T> {

    public static final String TAG = "HttpCommonCallback";

    /**
     * Null until onResponse runs, and set back to null when a response has no body. A failure
     * never clears it, so a reused callback can still expose the previous response.
     */
    public BaseStatusResp mBaseResp;
    public BaseStatusResp getBaseResp() {
        return mBaseResp;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Ll.w(TAG, "网络请求失败 " + call.request().toString() + " " + t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Ll.i(TAG, "网络请求成功 " + call.request().toString());
        // Retrofit leaves body() null for non-2xx statuses and puts the payload in errorBody
        // instead.
        mBaseResp = response.body();
        if (mBaseResp == null) {
            Ll.w(TAG, "response.body() == null，尝试从response.errorBody()中获取");
            // The error body is only logged as text, never decoded, so mBaseResp stays null and
            // the method returns below. Calling string() also consumes the body, so it cannot be
            // read again.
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

        // Only failures are inspected. -10002 is the one code acted on; any other failing code is
        // logged above and otherwise ignored.
        if (!mBaseResp.isSuccess()) {
            switch (mBaseResp.getCode()) {
                case -10002:
                    Ll.w(TAG, "登录过期");
                    Intent intent = new Intent(Constants.BROADCAST_LOGIN_EXPIRED);
                    LocalBroadcastManager.getInstance(Config.getApplicationContext()).sendBroadcast(intent);
                    break;
            }
        }
    }
}
