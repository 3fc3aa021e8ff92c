/*
 * Runs a one-tap login using the phone number that the carrier gateway reports for this device.
 * onCreate builds the token listener and gateway helper, creates a full-portrait auth page around
 * that helper, then sets the page up and asks for a login token with a 5000 ms timeout. When the
 * token result carries code 600000, the token is POSTed to the server, and its Base64-encoded JSON
 * reply carries the phone number. That number is logged in through LoginSmsUseCase, and success
 * closes the auth page and this activity. A failed token result closes the auth page, then either
 * just finishes or opens LoginActivity.
 */
package com.telvito.zhaojiajiao.alilogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.NetResponse;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.login.LoginActivity;

import app.core.UseCaseScheduler;
import app.core.UseCase.UseCaseCallback;
import app.login.LoginSmsUseCase;
import app.login.ui.AbstractAuthPage;
import app.login.ui.AuthPage;
import app.login.ui.AuthScreenType;
import app.util.DeviceInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 本机号码一键登录
 *
 */
public class LoginByMobileActivity extends AppCompatActivity {

    /**
     * Set once in the constructor to the class's simple name.
     */
    public String logTag ;

    /**
     * 添加阿里登录配置
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Created in initAuthHelperWithListener and handed to the gateway helper; it must exist before
     * initAuthHelper fetches the helper again with it.
     */
    public TokenResultListener tokenListener;

    //授权页的屏幕方向类型
    public AuthScreenType.Orientation orientation;

    /**
     * Built in onCreate from authHelper, so it must be created after initAuthHelperWithListener;
     * both listener callbacks and onResume use it.
     */
    public AuthPage loginUiHelper;
    /**
     * Null until showLoadingDialog first runs; after that the same dialog is reused.
     */
    public ProgressDialog loadingDialog;

    public LoginByMobileActivity() {
        logTag = LoginByMobileActivity.class.getSimpleName();
    }


    /**
     * 用token向服务端换取手机号
     *
     * @param accessToken
     */
    private void requestMobileByToken(String accessToken){
        // A new client is made for each call, and enqueue makes the request asynchronous, so both
        // callbacks below run off the UI thread.
        OkHttpClient okHttpClient=new OkHttpClient();
        RequestBody requestBody=new FormBody.Builder()
                .add("accessToken",accessToken)
                .build();
        // The token goes as the form field accessToken to the tokenGetMobile path under
        // Config.sApiUrl.
        Request request=new Request.Builder()
                .url(Config.sApiUrl+"/member/u/tokenGetMobile")
                .post(requestBody)
                .build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Toasts must run on the UI thread, hence runOnUiThread; the user sees only the
                // IOException message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tt.show(LoginByMobileActivity.this,e.getMessage());
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body on this background thread; an empty body ends the
                // flow with no message.
                String data=response.body().string();
                if(TextUtils.isEmpty(data)){
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Decoding happens on the UI thread: the body is Base64 text, decoded to
                        // bytes, made a String with the platform charset, then read as a
                        // NetResponse; each null or empty step returns silently.
                        byte[] decoded=Base64.decode(data);
                        if(null==decoded||decoded.length<=0){
                            return;
                        }
                        String dataStr=new String(decoded);
                        if(TextUtils.isEmpty(dataStr)){
                            return;
                        }
                        Log.i("sssssssse","json="+dataStr);
                        NetResponse netResponse=GsonUtils.toObject(dataStr, NetResponse.class);
                        if(null==netResponse){
                            return;
                        }
                        Log.i("sssssssse",""+netResponse.getMessage());
                        if(!netResponse.isSuccess()){
                            return;
                        }
                        // Only a successful response gets here; its data, turned into text by
                        // string concatenation, is used as the account to log in.
                        postAccountLogin(""+netResponse.getData());
                    }
                });

            }
        });
    }

    /**
     * Logs in with the phone number as account, plus the push registration id and the device name
     * and id from DeviceInfo, running LoginSmsUseCase on the shared scheduler; success toasts and
     * closes both the auth page and this activity, while an error only toasts.
     */
    private void postAccountLogin(String account) {
        Map<String,Object> params=new HashMap<>();
        params.put("account",account);
        params.put("pmentType","0");
        params.put("registrationId", AppImpl.getInstance().getPushRegistrationId());
        params.put("facilityName", DeviceInfo.getFacilityName());
        params.put("facilityId",DeviceInfo.getFacilityId(AppImpl.getInstance()));
        UseCaseScheduler.getInstance().execute(new LoginSmsUseCase(), new LoginSmsUseCase.LoginSmsRequest(params),
                new UseCaseCallback<LoginSmsUseCase.LoginSmsResponse>() {
                    @Override
                    public void onSuccess(LoginSmsUseCase.LoginSmsResponse response) {
                        Tt.show(getApplicationContext(),"登录成功");
                        finishLoginPage();
                    }

                    @Override
                    public void onError(int errCode, String errorMsg) {
                        Tt.show(getApplicationContext(), "errorMsg" + errorMsg);
                    }
                });

    }

    public void initAuthHelperWithListener() {
        tokenListener = new TokenResultListener() {

            @Override
            public void onTokenSuccess(String token) {
                try {
                    // The result string is parsed as JSON into TokenRet; a parse failure or a null
                    // result ends in the catch and is only printed.
                    TokenRet tokenRet = JSON.parseObject(token, TokenRet.class);


                    //唤起授权页成功
                    if ("600001".equals(tokenRet.getCode())) {
                    }
                    //获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        // The token is handed on first and the page released after; only this code
                        // does work, since the show-page branch above is empty.
                        onTokenObtained(tokenRet.getToken());
                        loginUiHelper.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String token) {
                //关闭授权页
                authHelper.quitLoginPage();


                try {
                    TokenRet tokenRet = JSON.parseObject(token, TokenRet.class);
                    // Code 700000 only finishes; any other parsed code opens LoginActivity before
                    // finishing. If parsing throws, neither runs and this activity stays open.
                    if ("700000".equals(tokenRet.getCode())) {
                        //点击按钮关闭授权页
                        finish();
                    } else {
                        //拉起授权页失败的回调
                        Intent intent = new Intent(LoginByMobileActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try, so the page is released even when parsing failed.
                loginUiHelper.release();
            }
        };
        // Uses this activity as context; initAuthHelper later asks again with the application
        // context and the same listener.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
    }


    /**
     * Starts this activity from the given one with a plain explicit intent.
     */
    public static void startLoginByMobile(Activity activity) {
        Intent intent = new Intent(activity, LoginByMobileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 初始化authHelper
     */
    private void initAuthHelper() {
        // Needs initAuthHelperWithListener to have run so tokenListener is set; the page is
        // configured before the token request, and the 5000 ms goes straight to getLoginToken.
        authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), tokenListener);
        //配置授权页
        loginUiHelper.setupAuthPage();
        //请求token
        requestLoginToken(5000);
    }

    /**
     * 请求登录token
     *
     * @param timeoutMillis 超时时间（毫秒）
     */
    public void requestLoginToken(int timeoutMillis) {
        // The outcome arrives through tokenListener, not as a return value.
        authHelper.getLoginToken(this, timeoutMillis);
    }

    /**
     * 获取到token之后，用token换取手机号
     *
     * @param token
     */
    public void onTokenObtained(String token) {
        requestMobileByToken(token);
    }


    public void dismissLoadingDialog() {
        // Does nothing if showLoadingDialog never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog(String msg) {
        // The dialog is made on first use and reused; each call replaces its message and shows it
        // again, and the user may cancel it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_mobile);
        // Order matters: the listener and helper must exist before the page is built from
        // authHelper, and the page must exist before initAuthHelper sets it up and requests a
        // token.
        initAuthHelperWithListener();
        loginUiHelper = AbstractAuthPage.createPage(orientation.FULL_PORT, this, authHelper);
        initAuthHelper();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the auth page created in onCreate.
        loginUiHelper.onResume();
    }


    /**
     * 页面收起
     */
    public void finishLoginPage() {
        // The gateway's auth page is quit before this activity finishes, so neither stays open.
        authHelper.quitLoginPage();
        finish();
    }

}
