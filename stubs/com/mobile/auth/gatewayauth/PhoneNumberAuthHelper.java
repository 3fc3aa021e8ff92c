package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the one-tap number login SDK (a carrier sign-in service that isn't rebuilt here):
 * it always answers that the service is not available, so the app takes its own fallback.
 * getLoginToken reports code 600002 (the auth page could not be brought up) through
 * onTokenFailed, which sends the app to its SMS login.
 */
public class PhoneNumberAuthHelper {

    static final String UNAVAILABLE = "{\"code\":\"600002\",\"msg\":\"唤起授权页失败\"}";

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
    }

    public Reporter getReporter() {
        return new Reporter();
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The answer comes on the main thread after the call returns, as the SDK's does. */
    public void getLoginToken(Context context, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onTokenFailed(UNAVAILABLE);
            }
        });
    }

    /** No auth page is ever shown, so the page's settings are taken and not used. */
    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void quitLoginPage() {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
