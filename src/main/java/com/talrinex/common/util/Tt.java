/*
 * Shows short or long toasts; Toast.makeText needs a thread with a Looper, normally the main
 * thread.
 */
package com.talrinex.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class Tt {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
