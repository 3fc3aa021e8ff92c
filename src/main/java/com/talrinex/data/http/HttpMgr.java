/*
 * Lazily builds one shared OkHttp client and Retrofit instance, and exposes the Api implementation
 * created from them. Config.sApiUrl must be set before the first getInstance or getApi call. If it
 * is empty, the constructor throws and getInstance returns null, leaving INSTANCE null so that a
 * later call tries again. getApi turns that null into a NullPointerException.
 */
package com.talrinex.data.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talrinex.common.Config;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;

import app.net.interceptor.HeaderInterceptor;
import app.net.interceptor.NetworkInterceptor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

public class HttpMgr {

    public static HttpMgr INSTANCE;
    public Retrofit mRetrofit;
    public Api mApi;
    public OkHttpClient mOkHttpClient;

    public static HttpMgr getInstance() {
        if (INSTANCE == null) {
            try {
                INSTANCE = new HttpMgr();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return INSTANCE;
    }

    public static Api getApi() {
        return Objects.requireNonNull(HttpMgr.getInstance()).mApi;
    }

    public HttpMgr() throws Exception {
        if (TextUtils.isEmpty(Config.sApiUrl)) {
            throw new Exception("Base url is null!");
        }

        // The network interceptor runs for every network request, redirects included. The header
        // interceptor is an application interceptor, which runs once per call.
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkInterceptor())
                .addInterceptor(new HeaderInterceptor() {
                    @Override
                    @NonNull
                    public String getToken() {
                        // The token is read from preferences each time getToken is called, not
                        // stored in the client, so a token saved after login is used without
                        // rebuilding HttpMgr. Both branches return the stored string, and empty
                        // means no token.
                        String token = PreferencesRepository.getDefaultInstance()
                                .getString(Constants.PREFERENCE_TOKEN, "");
                        if (!"".equals(token)) {
                            return token;
                        }
                        return "";
                    }
                })
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .build();

        // Gson is the only converter added, so every response type declared in Api, String
        // included, is decoded by Gson.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(Config.sApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApi = mRetrofit.create(Api.class);
    }
}
