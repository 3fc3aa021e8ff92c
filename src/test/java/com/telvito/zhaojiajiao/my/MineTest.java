package com.telvito.zhaojiajiao.my;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.launch;
import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.startedBy;
import static com.telvito.zhaojiajiao.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.authentication.AuthenticationMenuActivity;
import com.telvito.zhaojiajiao.collect.CollectTeacherActivity;
import com.telvito.zhaojiajiao.dynamic.MyDynamicActivity;
import com.telvito.zhaojiajiao.my.mypractice.PracticeActivity;
import com.telvito.zhaojiajiao.my.userinfo.PersonalInformationActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    @Test
    public void newUserEditsPersonalInformationAndAvatarAndTheMineTabShowsThem() throws Exception {
        AppTest.loginAs("13800000021");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the stored user in the mine tab", () -> shows(main, "用户0021") && shows(main, "去认证"));
        click(main.findViewById(R.id.kefu));
        android.app.Dialog kefu = ShadowDialog.getLatestDialog();
        assertTrue(onMain(() -> kefu.isShowing() && AppTest.texts(kefu.getWindow().getDecorView()).contains("如有问题，请在工作时间联系客服。")));
        click(kefu.findViewById(R.id.tv_close));
        assertFalse(onMain(kefu::isShowing));

        // Each entry opens its screen; one not yet approved is sent to authentication.
        Class<?>[] opens = {AuthenticationMenuActivity.class, CollectTeacherActivity.class, MyDynamicActivity.class, PracticeActivity.class,
                SettingActivity.class, AuthenticationMenuActivity.class, AuthenticationMenuActivity.class, AuthenticationMenuActivity.class};
        int[] entries = {R.id.llRZ, R.id.myCollect, R.id.myDynamic, R.id.myLianXi, R.id.set, R.id.myMain, R.id.myPush, R.id.llWS};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            Intent started = onMain(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }

        click(main.findViewById(R.id.ll_login));
        PersonalInformationActivity info = startedBy(main, PersonalInformationActivity.class);
        assertEquals("13800000021", onMain(() -> info.edtMobile.getText().toString()));
        onMain(() -> { info.edtName.setText("小"); info.edtName.setText(""); });
        click(info.getRightTextView());
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        onMain(() -> { info.edtName.setText("小明"); info.edtMobile.setText("13800000121"); });
        click(info.llSex);
        clickText(info.picker.getContentView(), "女");
        assertEquals("女", onMain(() -> info.tvSex.getText().toString()));

        click(info.llImg);
        pick(info, image(info, "avatar.png"));
        waitFor("the uploaded avatar", () -> info.loginData.getAvatar() != null && info.loginData.getAvatar().contains("/files/"));
        click(info.getRightTextView());
        waitFor("the saved information", info::isFinishing);

        backTo(main);
        waitFor("the new nickname in the mine tab", () -> shows(main, "小明"));
        assertEquals("女", AppImpl.getInstance().getLoginData().getSex());
        assertEquals("13800000121", AppImpl.getInstance().getLoginData().getAccount());
        assertTrue(AppImpl.getInstance().getLoginData().getAvatar().contains("avatar.png"));
    }

    /** The user comes back to this screen: it pauses under the other one and resumes. */
    static void backTo(Activity activity) {
        onMain(() -> {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        });
    }

    /** A small real PNG in the app's cache dir, as the picker leaves its copy there. */
    static File image(Activity activity, String name) throws Exception {
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f;
    }

    /** Hands the files back as PictureSelector does: onActivityResult with its result intent. */
    static void pick(Activity activity, File... files) {
        Intent request = onMain(() -> shadowOf(activity).getNextStartedActivityForResult().intent);
        assertTrue("the picture selector opened: " + request, request.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        List<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = LocalMedia.parseLocalMedia(f.getPath(), list.size(), PictureConfig.TYPE_IMAGE);
            m.setAndroidQToPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        onMain(() -> shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(list)));
    }

    /** Clicks the row showing the text (a popup's list is laid out first, as on screen). */
    static void clickText(View root, String text) {
        onMain(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            View v = find(root, text);
            if (v == null) throw new AssertionError("no " + text + " in " + AppTest.texts(root));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        });
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
