/*
 * Configures the helper's authentication page in a full-screen portrait style. setupAuthPage
 * installs a click listener that reacts to control codes sent from the page. It replaces any
 * earlier custom views with the switch-message view, then applies the page's look through an
 * AuthUIConfig. Tapping the switch view leaves the page for LoginActivity.
 */
package app.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.login.LoginActivity;

public class FullPortraitAuthPage extends AbstractAuthPage {
    /**
     * Tag for the Log calls in the click listener.
     */
    public final String logTag = "全屏竖屏样式";

    public FullPortraitAuthPage(Activity context, PhoneNumberAuthHelper authHelper) {
        super(context, authHelper);
    }

    @Override
    public void setupAuthPage() {
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, JSONObject jsonObj) {
                // Codes arrive as strings; unknown codes, and 700001, are ignored.
                switch (code) {
                    case "700000"://退出授权页
                        // The helper's page is quit before the host activity is finished, so both
                        // screens close.
                        authHelper.quitLoginPage();
                        activity.finish();
                        break;
                    case "700001":
                        break;
                    case "700002"://未勾选时提示
                        // The app's own toast is shown only when isChecked is false; the builder
                        // below hides the helper's login-button toast.
                        if (!jsonObj.getBoolean("isChecked")) {
                            Toast.makeText(appContext, R.string.custom_toast, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case "700003"://勾选框状态变化
                        // Checkbox and protocol events are only logged, at error level, and change
                        // nothing.
                        Log.e(logTag, "checkbox状态变为" + jsonObj.getBoolean("isChecked"));
                        break;
                    case "700004"://点击协议
                        Log.e(logTag, "点击协议，name: " + jsonObj.getString("name") + ", url: " + jsonObj.getString("url"));

                        break;
                    default:
                        break;
                }


            }
        });

        // Earlier registrations are removed first, so calling setupAuthPage again does not stack
        // duplicate custom views.
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // The switch view sits 350dp from the top; its click opens LoginActivity, finishes the
        // host activity and quits the helper page.
        authHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder()
                        .setView(buildSwitchMessageView(350))
                        .setRootViewId(0)
                        .setCustomInterface(new CustomInterface() {
                            @Override
                            public void onClick(Context context) {
                                Intent intent = new Intent(activity, LoginActivity.class);
                                activity.startActivity(intent);
                                activity.finish();
                                authHelper.quitLoginPage();
                            }
                        })
                        .build());

        // By default the page is portrait and follows the sensor; on API 26 only, BEHIND makes it
        // take the orientation of the activity beneath it.
        int scOri = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            scOri = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Image, background and animation values are resource names passed as strings; the slogan
        // is the app name from another package's string resources, and switch-account and the
        // login-button toast are hidden.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户许可协议》", "http://app.example/tutor/app/article/u/protocolInfo?protocolId=d12475db93c8487e98a859642a7c46af")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setSwitchAccHidden(true)
                .setLogBtnToastHidden(true)
                .setStatusBarColor(Color.WHITE)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setStatusBarHidden(true)
                .setSloganText(appContext.getString(com.talrinex.data.R.string.app_name))
                .setSloganTextColor(Color.parseColor("#666F83"))
                .setLightColor(true)
                .setNavColor(Color.WHITE)
                .setNavText("登录")
                .setNavTextColor(Color.BLACK)
                .setNavReturnImgPath("ic_navi_back")
                .setNavReturnImgHeight(20)
                .setNavReturnImgWidth(25)
                .setNavReturnScaleType(ImageView.ScaleType.FIT_XY)
                .setWebNavTextSize(20)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnText("本机号码一键登录")
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("ic_launcher")
                .setLogBtnBackgroundPath("bg_login_yijian")
                .setScreenOrientation(scOri)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("ic_navi_back")
                .create());
    }
}
