/*
 * Walks the login paths that start from the mine tab of a MainActivity built before each test.
 * These are the one-tap page, which either logs in the phone's own number or hands over to SMS
 * login, then SMS code login with its phone check, countdown and agreement check, and WeChat login
 * driven by a simulated SDK response. Each successful path is checked in three places: the toast,
 * the login data held by AppImpl, and a non-empty token in the default preferences. After a login,
 * main is paused and resumed so the mine tab reloads and shows the new member.
 */
package com.telvito.zhaojiajiao.login;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.startedBy;
import static com.telvito.zhaojiajiao.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.talrinex.data.common.preference.PreferencesRepository;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Kept as a controller rather than the bare activity so the tests can pause and resume it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppTest.startBackend();
        // setup creates, starts and resumes the activity, run on the main thread like every other
        // view call here.
        main = onMain(() -> Robolectric.buildActivity(MainActivity.class).setup());
    }

    /** Mine tab, logged out: an entry opens the one-tap page, which hands over to the SMS login. */
    private LoginActivity openLogin(int entry) {
        click(main.get().findViewById(R.id.myself_btn_group));
        // The logged-out label confirms the tab is in its guest state, whose entries are the ones
        // tapped next.
        waitFor("the mine tab logged out", () -> shows(main.get(), "登录/注册"));
        click(main.get().findViewById(entry));
        LoginByMobileActivity oneTap = startedBy(main.get(), LoginByMobileActivity.class);
        // The SMS page is started by the one-tap page rather than by main, so it is looked up from
        // oneTap once that page has closed.
        waitFor("the one-tap page to close", oneTap::isFinishing);
        return startedBy(oneTap, LoginActivity.class);
    }

    private static String toast() {
        return onMain(ShadowToast::getTextOfLatestToast);
    }

    @Test
    public void oneTapUnavailableFallsBackToSmsLogin() {
        // No line number is set on the simulated phone here, unlike the next test, so one-tap
        // cannot log in and the SMS page appears.
        LoginActivity login = openLogin(R.id.myCollect);
        assertTrue(shows(login, "手机号登录"));
        assertFalse(AppImpl.getInstance().isLoggedIn());
    }

    @Test
    public void oneTapLogsInThePhonesOwnNumber() {
        String phone = "13655501234";
        // The simulated TelephonyManager reports this number, which the one-tap login is expected
        // to use as the account.
        onMain(() -> shadowOf(main.get().getSystemService(TelephonyManager.class)).setLine1Number(phone));
        click(main.get().findViewById(R.id.myself_btn_group));
        waitFor("the mine tab logged out", () -> shows(main.get(), "登录/注册"));
        click(main.get().findViewById(R.id.ll_login));
        LoginByMobileActivity oneTap = startedBy(main.get(), LoginByMobileActivity.class);
        waitFor("the one-tap login to finish", oneTap::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals(phone, AppImpl.getInstance().getLoginData().getAccount());
        assertFalse(PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TOKEN", "").isEmpty());
        onMain(() -> main.pause().resume());
        // The expected member name ends in the phone number's last four digits: 13655501234 gives
        // 1234.
        waitFor("the mine tab with the new member", () -> shows(main.get(), "用户1234"));
    }

    @Test
    public void logsInByPhoneAndSmsCode() {
        LoginActivity login = openLogin(R.id.ll_login);
        String phone = "13912345678";
        // Seven digits, so the code request is refused with a message before anything is sent.
        onMain(() -> login.edtInputPhone.setText("1391234"));
        click(login.inputTvGetVerifyCode);
        assertEquals("请输入正确的手机号", toast());

        onMain(() -> login.edtInputPhone.setText(phone));
        click(login.inputTvGetVerifyCode);
        // The code for this phone is taken from AppTest, as a user would read it from the SMS.
        String code = AppTest.smsCode(phone);
        // Both the reset text and the restored clickable state must hold before the test goes on.
        waitFor("the countdown to run out", () -> "重新获取".contentEquals(login.inputTvGetVerifyCode.getText())
                && login.inputTvGetVerifyCode.isClickable());
        onMain(() -> login.edtInputCode.setText(code));
        click(login.loginView);
        // Without the agreement box ticked, the login is refused with the not_agree_agreement
        // string and nothing is stored.
        assertEquals(login.getString(R.string.not_agree_agreement), toast());
        assertFalse(AppImpl.getInstance().isLoggedIn());

        click(login.checkAgree);
        // The second tap, with the box now ticked, reuses the code already typed.
        click(login.loginView);
        waitFor("the login to finish", login::isFinishing);
        assertEquals(phone, AppImpl.getInstance().getLoginData().getAccount());
        assertFalse(PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TOKEN", "").isEmpty());
        onMain(() -> main.pause().resume());
        // The expected name again ends in the last four digits of the number: 13912345678 gives
        // 5678.
        waitFor("the mine tab with the new member", () -> shows(main.get(), "用户5678"));
    }

    @Test
    public void logsInWithWeChat() {
        LoginActivity login = openLogin(R.id.ll_login);
        click(login.loginByWX);
        // The simulated device has no WeChat client, so this tap only shows the message; the auth
        // responses below are delivered directly.
        assertEquals("您的设备未安装微信客户端", toast());

        // A refused authorisation shows the server's message and ends the loading.
        weChatAnswers(login, "");
        waitFor("the refusal", () -> "微信授权失败".equals(toast()));
        // The loading dialog must close and the login page must stay open, so the user can try
        // again.
        assertFalse(onMain(() -> login.loadingDialog.isShowing()));
        assertFalse(login.isFinishing());

        weChatAnswers(login, "wx-auth-1");
        // A code the server accepts completes the login and closes the page.
        waitFor("the WeChat login to finish", login::isFinishing);
        assertEquals("微信用户", AppImpl.getInstance().getLoginData().getNickname());
        assertFalse(PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TOKEN", "").isEmpty());
    }

    /** WeChat answers the auth request as the SDK carries it: an intent to the app's WXEntryActivity. */
    private static void weChatAnswers(LoginActivity login, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's own keys, so the app's handler
        // parses the bundle as an auth response.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to this app's package, so the SDK starts this app's WXEntryActivity.
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        onMain(() -> MMessageActV2.send(login, args));
        WXEntryActivity entry = startedBy(login, WXEntryActivity.class);
        // The entry activity only relays the response and finishes at once; the result reaches the
        // login page later, hence the waits in the callers.
        assertTrue(entry.isFinishing());
    }
}
