package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the UMeng analytics SDK's page-statistics agent (the vendor's session counting on
 * each screen's resume and pause). There is no analytics service here, so both calls record nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
