/*
 * Each test starts the backend through AppTest, runs one use case from the main thread through the
 * run helper and waits on a latch for its callback. Member info must overwrite a stale stored
 * login record with the server's data and take the token from the stored PREFERENCE_TOKEN. A call
 * made without a stored token must fail with -10002 and leave the record alone. A wrong SMS code
 * must be refused without logging in, and Base64Decrypt must return UTF-8 Chinese text intact.
 * Login state lives in PreferencesRepository's default instance, which the tests read and write
 * directly.
 */
package com.talrinex.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.MD5;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.AppTest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.GetCodeTask;
import app.core.usecase.ValidCodeUseCase;
import app.user.MemberInfoUseCase;

/**
 * The data layer's rules, each through a use case as the app runs it: scheduler, repository, data
 * source, HttpMgr (with its header interceptor) and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with the backend up.
        AppTest.startBackend();
    }

    @Test
    public void memberInfoRefreshesTheLoginRecordFromTheServer() {
        AppTest.loginAs("13712340021");
        LoginData stale = AppImpl.getInstance().getLoginData();
        // The stale record has a changed nickname and no token, and is written back as the stored
        // login data so getLoginData reads it.
        stale.setNickname("旧昵称");
        stale.setToken(null);
        prefs().setString("PREFERENCE_LOGIN_DATA", GsonUtils.fromObject(stale));

        Object[] result = memberInfo();
        assertNotNull("memberInfo failed: " + result[1] + " " + result[2], result[0]);
        LoginData record = AppImpl.getInstance().getLoginData();
        assertEquals(stale.getId(), record.getId());
        // The server's nickname for this account replaces the stale one: phone 13712340021 gives
        // 用户0021.
        assertEquals("用户0021", record.getNickname());
        // The token missing from the record is filled in from the stored PREFERENCE_TOKEN.
        assertEquals(prefs().getString("PREFERENCE_TOKEN", ""), record.getToken());
    }

    @Test
    public void theStoredTokenIsWhatALoginOnlyCallIsAnsweredBy() {
        AppTest.loginAs("13712340022");
        String token = prefs().getString("PREFERENCE_TOKEN", "");
        // With the stored token blank, the login-only request goes out without one.
        prefs().setString("PREFERENCE_TOKEN", "");
        String record = prefs().getString("PREFERENCE_LOGIN_DATA", "");

        Object[] refused = memberInfo();
        assertEquals(-10002, refused[1]);
        assertEquals("登录已过期，请重新登录", refused[2]);
        // The refused call leaves the stored login record unchanged.
        assertEquals(record, prefs().getString("PREFERENCE_LOGIN_DATA", ""));

        // Putting the original token back makes the same call succeed, so the refusal came from
        // the token alone.
        prefs().setString("PREFERENCE_TOKEN", token);
        assertNotNull(memberInfo()[0]);
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        String phone = "13712340023";
        Map<String, Object> send = new HashMap<>();
        send.put("account", phone);
        send.put("type", "3");
        assertNotNull(run(new GetCodeTask(), new GetCodeTask.RequestValues(send))[0]);
        String code = AppTest.smsCode(phone);

        Map<String, Object> valid = new HashMap<>();
        valid.put("account", phone);
        // Changes only the first digit, wrapping 9 to 0, e.g. 482913 becomes 582913, so the code
        // always differs from the one sent.
        valid.put("code", (code.charAt(0) - '0' + 1) % 10 + code.substring(1));
        valid.put("type", "0");
        valid.put("uid", "");
        Object[] result = run(new ValidCodeUseCase(), new ValidCodeUseCase.ValidCodeRequestValues(valid));
        // The refusal arrives as error code 0 with the server's message, and no token is stored.
        assertEquals(0, result[1]);
        assertEquals("验证码错误", result[2]);
        assertFalse(AppImpl.getInstance().isLoggedIn());
        assertEquals("", prefs().getString("PREFERENCE_TOKEN", ""));
    }

    @Test
    public void base64DecryptReadsUtf8ChineseText() {
        String json = "{\"success\":false,\"statusCode\":0,\"message\":\"验证码已过期，请重新获取\"}";
        // Encoded from UTF-8 bytes, so decrypt must decode as UTF-8 to give back the same Chinese
        // text.
        String reply = java.util.Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(json, Base64Decrypt.decrypt(reply));
    }

    private static PreferencesRepository prefs() {
        return PreferencesRepository.getDefaultInstance();
    }

    /** MemberInfoUseCase with the parameters MainActivity sends. */
    private static Object[] memberInfo() {
        Map<String, Object> params = new HashMap<>();
        // The sign is the MD5 digest of a fixed path string, computed the same way as in
        // MainActivity.
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/member/memberInfo"));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        return run(new MemberInfoUseCase(), new MemberInfoUseCase.MemberInfoRequest(params));
    }

    /** Runs the use case from the main thread; returns {response, error code, error message}. */
    private static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> Object[] run(
            UseCase<Q, P> useCase, Q request) {
        // Slot 0 holds the response, slots 1 and 2 the error code and message; slots not set stay
        // null.
        Object[] result = new Object[3];
        CountDownLatch done = new CountDownLatch(1);
        // Executed on the main thread as in the app; the latch lets the test thread wait for
        // either callback.
        AppTest.onMain(() -> UseCaseScheduler.getInstance().execute(useCase, request, new UseCase.UseCaseCallback<P>() {
            @Override public void onSuccess(P response) {
                result[0] = response;
                done.countDown();
            }

            @Override public void onError(int code, String message) {
                result[1] = code;
                result[2] = message;
                done.countDown();
            }
        }));
        try {
            // A use case that calls neither callback within 15 seconds fails the test, naming its
            // class.
            assertTrue(useCase.getClass().getSimpleName() + " gave no answer", done.await(15, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so the helper keeps a plain signature.
            throw new RuntimeException(e);
        }
        return result;
    }
}
