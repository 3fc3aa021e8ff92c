/*
 * ACTION_DIAL only fills the number into the dialer, so no call is placed. FLAG_ACTIVITY_NEW_TASK
 * lets a non-activity context start it.
 */
package com.talrinex.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 通用操作
 */
public class CommonUtils {

    /**
     * 打开拨号界面并填入号码
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
