/*
 * Drives the settings screen end to end under Robolectric against the test backend. Setup logs a
 * member in before MainActivity is built, and openSettings reaches the settings screen through the
 * mine tab. The one test then checks, in order: the cache size and clearing it, the version, the
 * privacy page, backing out of account cancellation, signing out, and routing to the login screen.
 * It then signs the same member in again and really cancels the account, so the order of these
 * steps matters.
 */
package com.telvito.zhaojiajiao.my;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.startedBy;
import static com.telvito.zhaojiajiao.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.web.WebActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Used for both sign-ins, so the account cancelled at the end is the same member who signed
     * out earlier.
     */
    private static final String PHONE = "13922223333";
    /**
     * Kept as a controller rather than a bare activity, so the test can later pause and resume the
     * main screen to make the mine tab pick up the sign-out.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Backend first, then the login, then the activity: MainActivity is built already signed
        // in.
        AppTest.startBackend();
        AppTest.loginAs(PHONE);
        main = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Opens the settings from the mine tab, with no read of the member in flight to race the test. */
    private SettingActivity openSettings() {
        click(main.get().findViewById(R.id.myself_btn_group));
        // The set button exists only once the mine tab has been shown, so this polls until it is
        // in the view tree before clicking it.
        waitFor("the mine tab", () -> main.get().findViewById(R.id.set) != null);
        click(main.get().findViewById(R.id.set));
        SettingActivity settings = startedBy(main.get(), SettingActivity.class);
        // the screen reads the member again as it opens (BaseActivity): that read is stored before a step wipes the login
        waitFor("the member read", () -> com.talrinex.data.http.HttpMgr.INSTANCE.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        // Two empty main-thread turns let work posted back by that finished call run before the
        // test continues.
        onMain(() -> { });
        onMain(() -> { });
        return settings;
    }

    @Test
    public void cacheVersionPoliciesSignOutAndCancel() throws Exception {
        // Writes 1 << 20 = 1,048,576 zero bytes into the cache directory, which the screen reports
        // as "1.00MB"; after clearing it reports "0KB".
        Files.write(new File(main.get().getCacheDir(), "img.cache").toPath(), new byte[1 << 20]);
        SettingActivity settings = openSettings();
        assertEquals("1.00MB", onMain(() -> settings.tvCacheSize.getText().toString()));
        click(settings.tvClear);
        assertEquals("0KB", onMain(() -> settings.tvCacheSize.getText().toString()));
        assertTrue(shows(settings, "2.1.0"));

        click(settings.findViewById(R.id.tv_privacy));
        WebActivity web = startedBy(settings, WebActivity.class);
        // The WebView is the first child of mFl, and its shadow gives the last URL loaded; that
        // URL is then fetched for real, so it must be served by the running backend.
        String url = onMain(() -> shadowOf((WebView) web.mFl.getChildAt(0)).getLastLoadedUrl());
        assertTrue(shows(web, "隐私"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }

        // Cancelling the account, then thinking better of it: nothing happens.
        click(settings.zhuxiao);
        // Both the dialog's visibility and its prompt are read on the main thread in one go.
        assertTrue(onMain(() -> settings.tipsDialog.isShow() && settings.tipsDialog.contentView.getText().toString().equals("确定注销当前账号？")));
        click(settings.tipsDialog.cancelView);
        // Dismissing the dialog with cancel must leave the login untouched.
        assertTrue(AppImpl.getInstance().isLoggedIn());

        click(settings.btnOutLogin);
        assertEquals("已退出当前账号", onMain(ShadowToast::getTextOfLatestToast));
        assertFalse(AppImpl.getInstance().isLoggedIn());
        // Signing out also hides the sign-out button on the same screen.
        assertEquals(View.GONE, settings.btnOutLogin.getVisibility());
        click(settings.findViewById(R.id.btnLeft));
        // Pausing and resuming the main screen makes the mine tab re-read the login state; the
        // next wait polls for the login prompt it should then show.
        onMain(() -> main.pause().resume());
        waitFor("the mine tab logged out", () -> shows(main.get(), "登录/注册"));
        click(main.get().findViewById(R.id.ll_login));
        startedBy(main.get(), LoginByMobileActivity.class);

        // Signs in again, and openSettings returns a new SettingActivity instance for the
        // cancellation.
        AppTest.loginAs(PHONE);
        SettingActivity again = openSettings();
        click(again.zhuxiao);
        click(again.tipsDialog.confirmView);
        // Cancellation goes over the network, so this polls for the toast rather than checking it
        // at once.
        waitFor("the account cancelled", () -> "当前账号已被注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppImpl.getInstance().isLoggedIn());
        assertEquals(View.GONE, again.zhuxiao.getVisibility());
        // The loading dialog shown during the cancel call must be dismissed once the call ends.
        assertFalse(onMain(() -> again.loadingDialog.isShowing()));
    }
}
