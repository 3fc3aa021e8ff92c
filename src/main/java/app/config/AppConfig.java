/*
 * Compile-time build constants read statically elsewhere: package id, release build type,
 * distribution channel and version, with debug off.
 */
package app.config;

public final class AppConfig {
    public static final boolean debug = false;

    public static final String packageName = "com.telvito.zhaojiajiao";
    public static final String buildType = "release";
    public static final String channel = "huawei";
    public static final int versionCode = 6;
    public static final String versionName = "2.1.0";
}
