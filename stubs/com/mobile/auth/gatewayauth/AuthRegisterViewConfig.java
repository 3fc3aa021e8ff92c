package com.mobile.auth.gatewayauth;

import android.view.View;

/**
 * Stand-in for the one-tap number login SDK's extra auth page view (see PhoneNumberAuthHelper:
 * the page is never shown).
 */
public class AuthRegisterViewConfig {

    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        /**
         * Returns a config that keeps none of the view, root id or callback set above, unlike the
         * SDK's builder.
         */
        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
