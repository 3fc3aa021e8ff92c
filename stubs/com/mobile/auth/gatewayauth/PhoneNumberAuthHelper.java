package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the one-tap number login SDK (a carrier sign-in service that isn't rebuilt here):
 * it always answers that the service is not available, so the app takes its own fallback.
 */
public class PhoneNumberAuthHelper {

    private final TokenResultListener listener;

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

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
