/*
 * Shared base for phone-number authentication pages built on PhoneNumberAuthHelper. createPage
 * picks the concrete page for a screen type, and subclasses implement setupAuthPage using the
 * stored activity, application context and helper. buildSwitchMessageView supplies a custom view
 * for a page. updateLayoutForOrientation computes the page size in dp from the screen size and
 * orientation. release detaches everything a page registered on the helper.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.telvito.zhaojiajiao.R;

public abstract class AbstractAuthPage implements AuthPage {
    /**
     * Only FULL_PORT is supported; every other type yields null, so callers must check the result
     * before use.
     */
    public static AuthPage createPage(AuthScreenType.Orientation type, Activity activity, PhoneNumberAuthHelper authHelper) {
        switch (type) {
          case FULL_PORT:
              return new FullPortraitAuthPage(activity, authHelper);
          default:
              return null;
        }
    }

    /**
     * Page size in dp; both stay 0 until updateLayoutForOrientation runs.
     */
    public int pageWidth, pageHeight;
    public PhoneNumberAuthHelper authHelper;
    public Context appContext;
    public Activity activity;

    public AbstractAuthPage(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // The application context outlives the activity and is used for views, resources and
        // toasts.
        appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * y is a top margin in dp; the view is 50dp tall, wraps its width and is centred horizontally
     * in a RelativeLayout parent.
     */
    public View buildSwitchMessageView(int y) {
        TextView themeSwitch = new TextView(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtils.dpToPx(appContext, 50F));
        layoutParams.setMargins(0,
                DisplayUtils.dpToPx(appContext, y),
                0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        themeSwitch.setText(R.string.switch_msg);
        themeSwitch.setTextColor(Color.parseColor("#0ED298"));
        themeSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        themeSwitch.setLayoutParams(layoutParams);
        return themeSwitch;
    }

    public void updateLayoutForOrientation(int orientation) {
        // Both screen dimensions are converted to dp, e.g. 1080x2340 px at density 3 gives
        // 360x780.
        int screenHeight = DisplayUtils.pxToDp(appContext, DisplayUtils.getScreenHeight(appContext));
        int screenWidth = DisplayUtils.pxToDp(appContext, DisplayUtils.getScreenWidth(appContext));

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND defers to the activity's own requested orientation, so that value is resolved
        // first.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = activity.getRequestedOrientation();
        }
        // A requested landscape or portrait mode overrides the current display rotation; any other
        // value keeps the real rotation.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        // 90 and 270 swap the dimensions: with the 360x780 screen above, a landscape request gives
        // pageWidth 780 and pageHeight 360, while 0 or 180 keep 360x780.
        switch (rotation) {
            case Surface.ROTATION_0:
                pageWidth = screenWidth;
                pageHeight = screenHeight;
                break;
            case Surface.ROTATION_90:
                pageWidth = screenHeight;
                pageHeight = screenWidth;
                break;
            case Surface.ROTATION_180:
                pageWidth = screenWidth;
                pageHeight = screenHeight;
                break;
            case Surface.ROTATION_270:
                pageWidth = screenHeight;
                pageHeight = screenWidth;
                break;
            // An unknown rotation leaves the previous size unchanged.
            default:
                break;
        }
    }

    @Override
    public void release() {
        // Clears both listeners and every registered custom view and XML config, so the helper no
        // longer calls back into this page through these hooks.
        authHelper.setAuthListener(null);
        authHelper.setUIClickListener(null);
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removeAuthRegisterXmlConfig();
    }

    /**
     * Empty hook for subclasses that must react when the host activity resumes.
     */
    @Override
    public void onResume() {
    }
}
