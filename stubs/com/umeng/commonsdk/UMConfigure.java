package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the UMeng analytics SDK's set-up class (UMConfigure, a statistics service that isn't
 * rebuilt here): AppImpl's init and log switch are kept, nothing is reported anywhere.
 */
public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean logEnabled) {
    }
}
