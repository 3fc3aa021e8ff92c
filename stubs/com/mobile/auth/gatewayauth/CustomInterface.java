package com.mobile.auth.gatewayauth;

import android.content.Context;

/**
 * Stand-in for the one-tap number login SDK's custom view click callback (see PhoneNumberAuthHelper).
 */
public interface CustomInterface {
    void onClick(Context context);
}
