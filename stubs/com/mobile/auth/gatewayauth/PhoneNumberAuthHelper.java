package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the one-tap number login SDK (a carrier sign-in service that isn't rebuilt here).
 * What the carrier knows is the phone's own number: getLoginToken reads the device's line-1 number
 * (TelephonyManager.getLine1Number; under Robolectric a run sets it with the telephony shadow).
 * With a number it answers as the SDK does once the user taps its login button: onTokenSuccess
 * with 600001 (page shown), then 600000 with a token that the backend stand-in's
 * member/u/tokenGetMobile turns back into the number. Without one it reports 600002 (the auth
 * page could not be brought up) through onTokenFailed, which sends the app to its SMS login.
 */
public class PhoneNumberAuthHelper {

    static final String UNAVAILABLE = "{\"code\":\"600002\",\"msg\":\"唤起授权页失败\"}";
    static final String PAGE_SHOWN = "{\"code\":\"600001\",\"msg\":\"唤起授权页成功\"}";
    static final String TOKEN = "{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"onetap-%s\"}";

    private TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * Makes a new helper on every call and ignores the context, unlike the SDK, which hands back
     * one shared instance.
     */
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
        // The timeout is never applied: the answer is posted at once, so no timeout failure is
        // ever reported, as the SDK can.
        String number = line1Number(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(number)) {
                listener.onTokenFailed(UNAVAILABLE);
                return;
            }
            listener.onTokenSuccess(PAGE_SHOWN);
            listener.onTokenSuccess(String.format(TOKEN, number));
        });
    }

    private static String line1Number(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The auth page isn't drawn, so the page's settings are taken and not used. */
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

    /**
     * Closes nothing, since this stub never opens a login page.
     */
    public void quitLoginPage() {
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
