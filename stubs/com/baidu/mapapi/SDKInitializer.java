package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer (a map service that isn't rebuilt here).
 */
public class SDKInitializer {

    /**
     * Empty, whereas Baidu's initializer sets up the map SDK.
     */
    public static void initialize(Context context) {
    }
}
