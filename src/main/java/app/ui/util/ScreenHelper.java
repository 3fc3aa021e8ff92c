/*
 * Reads the activity's default display metrics into a fresh DisplayMetrics and returns the height
 * from them.
 */
package app.ui.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements for popups and sheets.
 */
public class ScreenHelper {

    /**
     * Height in pixels of the display area the activity's window can use.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
