/*
 * Static readers for the manufacturer-and-model string and the ANDROID_ID setting; getDeviceName
 * and getDeviceId call the same two methods.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备信息：登录时上报的设备名与设备标识
 */
public class DeviceInfo {

    /**
     * 厂商与型号，如 "Google Pixel"
     */
    public static String getFacilityName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 设备的 ANDROID_ID
     */
    public static String getFacilityId(Context context) {
        // Settings.Secure.getString returns null when the setting has no value.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return getFacilityName();
    }

    public static String getDeviceId(Context context) {
        return getFacilityId(context);
    }
}
