/*
 * Static global settings. sApiUrl stays null until initConfig runs, and getApplicationContext
 * returns null until setApplicationContext runs.
 */
package com.talrinex.common;

import android.content.Context;

/**
 * 全局配置：接口地址与 Application 上下文
 */
public class Config {

    /**
     * 接口地址，取自系统属性 api.url，默认为厂商的地址
     */
    public static String sApiUrl;

    private static Context sApplicationContext;

    public static void initConfig() {
        sApiUrl = System.getProperty("api.url", "http://www.vendor.example/app/");
    }

    public static void setApplicationContext(Context context) {
        // Only the application context is kept, so a passed activity is not held by this static
        // field.
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
