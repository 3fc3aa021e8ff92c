/*
 * Forwards to android.util.Log, passing each message through String.valueOf so a null message is
 * logged as the text null.
 */
package com.talrinex.common.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Ll {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
