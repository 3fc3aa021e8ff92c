/*
 * Logs in test users against the test backend and drives the mine tab and the profile editors it
 * leads to, then checks what the app stored and what other screens read back. The tests share a
 * set of static helpers: click-and-wait wrappers from AppTest, a recursive text search (find, row,
 * clickText), drivers for system date dialogs and popups (pickDate, popup), and a simulated
 * picture selector (image, pick). The selector helper writes a tiny PNG to the cache dir and
 * returns it through onActivityResult. Because screens here reload their data when resumed, backTo
 * pauses and resumes an activity to model a return from a child screen.
 */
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
import com.telvito.zhaojiajiao.my.userinfo.PersonStyleActivity;
import com.telvito.zhaojiajiao.my.userinfo.PersonalInformationActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingCaseListActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingCasesActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingCharacteristicActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingExperienceActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingExperienceListActivity;
import com.telvito.zhaojiajiao.my.userinfo.UniversityActivity;
import com.telvito.zhaojiajiao.my.userinfo.UserInfoActivity;
import com.telvito.zhaojiajiao.my.userinfo.experience.ExperienceActivity;
import com.telvito.zhaojiajiao.my.userinfo.glory.GloryActivity;
import com.telvito.zhaojiajiao.my.userinfo.glory.HonorListActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;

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
        // A fresh backend for each test; each user logged in below by phone number comes with
        // fixed data, such as approval state and stored profile sections.
        AppTest.startBackend();
    }

    @Test
    public void newUserEditsPersonalInformationAndAvatarAndTheMineTabShowsThem() throws Exception {
        // The login is stored before launch, so MainActivity starts already logged in as this
        // user.
        AppTest.loginAs("13800000021");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        // The name ends in the number's last four digits, 0021, and the not-yet-authenticated
        // label marks a user who is not approved.
        waitFor("the stored user in the mine tab", () -> shows(main, "用户0021") && shows(main, "去认证"));
        click(main.findViewById(R.id.kefu));
        // The latest dialog is the one the customer-service tap just opened.
        android.app.Dialog kefu = ShadowDialog.getLatestDialog();
        assertTrue(onMain(() -> kefu.isShowing() && AppTest.texts(kefu.getWindow().getDecorView()).contains("如有问题，请在工作时间联系客服。")));
        click(kefu.findViewById(R.id.tv_close));
        assertFalse(onMain(kefu::isShowing));

        // Each entry opens its screen; one not yet approved is sent to authentication.
        Class<?>[] opens = {AuthenticationMenuActivity.class, CollectTeacherActivity.class, MyDynamicActivity.class, PracticeActivity.class,
                SettingActivity.class, AuthenticationMenuActivity.class, AuthenticationMenuActivity.class, AuthenticationMenuActivity.class};
        // Matched by index with opens: for a user who is not approved, llRZ and the three profile
        // entries myMain, myPush and llWS all lead to authentication.
        int[] entries = {R.id.llRZ, R.id.myCollect, R.id.myDynamic, R.id.myLianXi, R.id.set, R.id.myMain, R.id.myPush, R.id.llWS};
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            // Each click's intent is taken off the queue, so the next iteration sees only its own.
            Intent started = onMain(() -> shadowOf(main).getNextStartedActivity());
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }

        click(main.findViewById(R.id.ll_login));
        PersonalInformationActivity info = startedBy(main, PersonalInformationActivity.class);
        // The editor is prefilled with the stored account.
        assertEquals("13800000021", onMain(() -> info.edtMobile.getText().toString()));
        // Setting and then clearing the name leaves it empty, the way a user's deletion would;
        // saving is then refused.
        onMain(() -> { info.edtName.setText("小"); info.edtName.setText(""); });
        click(info.getRightTextView());
        toast("请输入昵称");

        // The account is changed as well, and the save must carry the new value into the login
        // data.
        onMain(() -> { info.edtName.setText("小明"); info.edtMobile.setText("13800000121"); });
        click(info.llSex);
        // popup() returns the latest popup window, so it must be read right after the tap that
        // showed it.
        clickText(popup(), "女");
        assertEquals("女", onMain(() -> info.tvSex.getText().toString()));

        click(info.llImg);
        pick(info, image(info, "avatar.png"));
        // An uploaded URL contains the backend's files path, so a still-local path does not end
        // the wait.
        waitFor("the uploaded avatar", () -> info.loginData.getAvatar() != null && info.loginData.getAvatar().contains("/files/"));
        click(info.getRightTextView());
        waitFor("the saved information", info::isFinishing);

        // Resuming main makes the mine tab reload from the updated login.
        backTo(main);
        waitFor("the new nickname in the mine tab", () -> shows(main, "小明"));
        assertEquals("女", AppImpl.getInstance().getLoginData().getSex());
        assertEquals("13800000121", AppImpl.getInstance().getLoginData().getAccount());
        // The uploaded URL keeps the picked file's name.
        assertTrue(AppImpl.getInstance().getLoginData().getAvatar().contains("avatar.png"));
    }

    @Test
    public void approvedTeacherFillsInEachProfileSectionAndTheProfileReadsThemBack() throws Exception {
        AppTest.loginAs("13800000005");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        // The cached teacher info arrives after the tab loads, and UserInfoActivity reads it, so
        // the wait covers it too.
        waitFor("the approved teacher and the cached profile", () -> shows(main, "赵老师") && shows(main, "已认证")
                && AppImpl.getInstance().getLoginTeacherInfo() != null);
        click(main.findViewById(R.id.llWS));
        UserInfoActivity info = startedBy(main, UserInfoActivity.class);
        // All six sections start unfilled; they are counted by exact text across the whole window.
        assertEquals(6, onMain(() -> AppTest.texts(info.getWindow().getDecorView()).stream().filter("待完善"::equals).count()).intValue());

        // Characteristics: tags picked from the teach_tag list, one removed again, and a text.
        click(info.findViewById(R.id.tv_tedian));
        TeachingCharacteristicActivity ch = startedBy(info, TeachingCharacteristicActivity.class);
        // The tag options come from the server; four are expected.
        waitFor("the tag list", () -> ch.tagOptions.size() == 4);
        clickText(ch.flowView, "+ 添加");
        // Three tags are picked and confirmed, then one is removed, so two remain and the removed
        // one must not appear on the profile later.
        for (String tag : new String[]{"耐心细致", "幽默风趣", "提分快"}) clickText(ch.tagPicker.getContentView(), tag);
        click(ch.tagPicker.getContentView().findViewById(R.id.tvOk));
        click(row(ch.flowView, "幽默风趣").findViewById(R.id.ivDelete));
        click(ch.getRightTextView());
        // Saving without text is refused first.
        toast("请输入内容");
        onMain(() -> ch.edtContent.setText("启发式教学，重视错题整理。"));
        click(ch.getRightTextView());
        waitFor("the characteristics saved", ch::isFinishing);

        // Education: first entry in the editor, then edited from the list.
        backTo(info);
        click(info.findViewById(R.id.tv_jingli));
        TeachingExperienceActivity edu = startedBy(info, TeachingExperienceActivity.class);
        onMain(() -> { edu.edtUnitName.setText("海淀实验中学"); edu.edtZhiwu.setText("数学教师"); edu.edtContent.setText("初二数学教学。"); });
        // The unit types load asynchronously; tapping llType before they arrive would show no
        // choices.
        waitFor("the unit types", () -> edu.workTypePicker.items != null);
        click(edu.findViewById(R.id.llType));
        clickText(popup(), "学校");
        click(edu.findViewById(R.id.llStartTime));
        // DatePickerDialog months count from 0, so 8 is September: the list later shows
        // 2015-09-01.
        pickDate(2015, 8, 1);
        click(edu.findViewById(R.id.llEndTime));
        pickDate(2014, 6, 30);
        // An end date before the start is refused with this message, and the end date is then
        // picked again.
        toast("结束时间不能小于开始时间");
        click(edu.findViewById(R.id.llEndTime));
        pickDate(2020, 6, 30);
        click(edu.getRightTextView());
        waitFor("the education saved", edu::isFinishing);
        backTo(info);
        waitFor("the education status", () -> ((TextView) info.findViewById(R.id.tvCaseStatus)).getText().toString().equals("已完善"));
        click(info.findViewById(R.id.tv_jingli));
        TeachingExperienceListActivity eduList = startedBy(info, TeachingExperienceListActivity.class);
        // With an entry saved, the same row now opens the list instead of the editor; 2020, 6, 30
        // shows as 2020-07-30.
        waitFor("the education in the list", () -> shows(eduList, "海淀实验中学") && shows(eduList, "2015-09-01-2020-07-30"));
        click(row(eduList.honorRy, "海淀实验中学"));
        // Tapping the row opens the editor on that entry, so only the role changes.
        TeachingExperienceActivity edit = startedBy(eduList, TeachingExperienceActivity.class);
        onMain(() -> edit.edtZhiwu.setText("数学教研组长"));
        click(edit.getRightTextView());
        waitFor("the education edited", edit::isFinishing);

        // A case, an honour with two images and its date, style photos, experience with an image, the school with its proof.
        click(info.findViewById(R.id.tv_anli));
        TeachingCasesActivity cases = startedBy(info, TeachingCasesActivity.class);
        onMain(() -> { cases.edtTitle.setText("期中数学提高30分"); cases.edtContent.setText("梳理函数与几何，专项练习。"); });
        click(cases.getRightTextView());
        waitFor("the case saved", cases::isFinishing);

        click(info.findViewById(R.id.tv_rongyao));
        GloryActivity glory = startedBy(info, GloryActivity.class);
        onMain(() -> glory.edtContent.setText("市级优秀教师"));
        clickAdd(glory.rvImgs);
        pick(glory, image(glory, "honor1.png"), image(glory, "honor2.png"));
        // The grid holds the two uploads plus its add tile, hence three.
        waitFor("two honour images uploaded", () -> glory.imgAdapter.getData().size() == 3);
        click(glory.llStartTime);
        // Month index 11 is December, read back later as 2022-12-20.
        pickDate(2022, 11, 20);
        click(glory.getRightView());
        waitFor("the honour saved", glory::isFinishing);

        backTo(info);
        click(info.findViewById(R.id.tv_fengcai));
        PersonStyleActivity style = startedBy(info, PersonStyleActivity.class);
        clickAdd(style.rvImgs);
        pick(style, image(style, "style1.png"), image(style, "style2.png"));
        // Two uploaded photos plus the add tile.
        waitFor("two style photos uploaded", () -> style.imageAdapter.getData().size() == 3);
        click(style.getRightView());
        waitFor("the style photos saved", style::isFinishing);

        click(info.findViewById(R.id.tv_xinde));
        ExperienceActivity tips = startedBy(info, ExperienceActivity.class);
        onMain(() -> { tips.edtTitle.setText("错题本的用法"); tips.edtContent.setText("每周回看一次错题。"); });
        clickAdd(tips.rvImgs);
        pick(tips, image(tips, "tips.png"));
        // One upload plus the add tile gives two.
        waitFor("the experience image uploaded", () -> tips.imgAdapter.getData().size() == 2);
        click(tips.getRightView());
        waitFor("the experience saved", tips::isFinishing);

        click(info.findViewById(R.id.tv_school));
        UniversityActivity school = startedBy(info, UniversityActivity.class);
        onMain(() -> { ((TextView) school.findViewById(R.id.edt_university)).setText("北京大学");
            ((TextView) school.findViewById(R.id.edt_zhuanye)).setText("数学");
            ((TextView) school.findViewById(R.id.edt_bianhao)).setText("BD2014001"); });
        click(school.findViewById(R.id.llStartTime));
        pickDate(2010, 8, 1);
        click(school.findViewById(R.id.llEndTime));
        pickDate(2014, 6, 1);
        click(school.findViewById(R.id.llXueLi));
        clickText(popup(), "硕士");
        click(school.findViewById(R.id.iv_certificate));
        pick(school, image(school, "diploma.png"));
        // The diploma uploads under the loading dialog, so the dialog closing marks the upload as
        // done.
        waitFor("the diploma uploaded", () -> !school.loadingDialog.isShowing());
        // This page saves through its toolbar menu item rather than a right-hand view like the
        // other editors.
        onMain(() -> school.getToolbar().getMenu().performIdentifierAction(R.id.menu_commit, 0));
        waitFor("the school saved", school::isFinishing);

        // Every section reads back: the statuses, and the profile as others see it.
        backTo(info);
        backTo(info);
        // No section may still show the unfilled label.
        waitFor("every section complete", () -> !shows(info, "待完善"));
        click(info.findViewById(R.id.tv_anli));
        TeachingCaseListActivity caseList = startedBy(info, TeachingCaseListActivity.class);
        waitFor("the case in its list", () -> shows(caseList, "期中数学提高30分"));
        click(info.findViewById(R.id.tv_rongyao));
        HonorListActivity honors = startedBy(info, HonorListActivity.class);
        waitFor("the honour in its list", () -> shows(honors, "市级优秀教师") && shows(honors, "2022-12-20"));
        backTo(main);
        click(main.findViewById(R.id.myMain));
        TeacherInfoActivity profile = startedBy(main, TeacherInfoActivity.class);
        // The school line has the same three-space layout and shifted months, so 2010, 8, 1 shows
        // as 2010-09-01; the removed tag must be absent.
        waitFor("the profile read back", () -> shows(profile, "北京大学   2010-09-01 - 2014-07-01   数学   硕士")
                && shows(profile, "启发式教学，重视错题整理。") && shows(profile, "耐心细致") && !shows(profile, "幽默风趣")
                && shows(profile, "海淀实验中学") && shows(profile, "数学教研组长") && shows(profile, "期中数学提高30分")
                && shows(profile, "市级优秀教师") && shows(profile, "2022-12-20"));
        // The remaining checks read the loaded model directly, for the parts that are not shown as
        // text.
        com.talrinex.data.model.TeacherInfoModel t = profile.loginTeacherInfo.getTeacherInfo();
        // One education only: the edit replaced the entry instead of adding a second.
        assertEquals(1, profile.loginTeacherInfo.getEducationList().size());
        assertEquals(2, t.getPersonStyleList().size());
        assertEquals("错题本的用法", t.getTipsTitle());
        assertEquals(1, t.getTipsImgList().size());
        // The honour's images are stored as one comma-separated string, so two uploads give two
        // parts.
        assertEquals(2, profile.loginTeacherInfo.getHonorList().get(0).getHonorImg().split(",").length);
        assertTrue(t.getGraduationCardImg().contains("diploma.png"));
    }

    @Test
    public void teacherOpensTheProfileBeforeItLoadsThenEditsAnHonourWithOneImageAndAnEducation() throws Exception {
        AppTest.loginAs("13800000001");
        // Opened before the first refresh of the cached profile ends.
        UserInfoActivity info = launch(UserInfoActivity.class);
        // The name shows at once from the stored login, before the cached profile arrives.
        assertTrue(onMain(() -> shows(info, "王老师")));
        waitFor("the cached profile", () -> AppImpl.getInstance().getLoginTeacherInfo() != null);
        // Resuming after the cache is filled makes the page read it, and the stored honour then
        // counts as filled.
        backTo(info);
        assertEquals("已完善", onMain(() -> ((TextView) info.findViewById(R.id.tvHonorStatus)).getText().toString()));

        // The stored honour has a single image: it shows and is sent back with the new text.
        click(info.findViewById(R.id.tv_rongyao));
        HonorListActivity honors = startedBy(info, HonorListActivity.class);
        click(row(honors.honorRy, "区级优秀教师"));
        GloryActivity glory = startedBy(honors, GloryActivity.class);
        String img = "http://127.0.0.1/files/honor-1.png";
        // The single stored image is loaded into the grid as its URL.
        assertTrue(onMain(() -> glory.imgAdapter.getData().contains(img)));
        onMain(() -> glory.edtContent.setText("区级优秀教师（数学）"));
        click(glory.getRightView());
        waitFor("the honour saved", glory::isFinishing);

        // An education edited without picking its unit type again keeps it.
        backTo(info);
        waitFor("the honour read back", () -> "区级优秀教师（数学）".equals(AppImpl.getInstance().getLoginTeacherInfo().getHonorList().get(0).getContent()));
        // With one image, the field holds just that URL and no separator.
        assertEquals(img, AppImpl.getInstance().getLoginTeacherInfo().getHonorList().get(0).getHonorImg());
        click(info.findViewById(R.id.tv_jingli));
        TeachingExperienceListActivity eduList = startedBy(info, TeachingExperienceListActivity.class);
        click(row(eduList.honorRy, "北京市第一中学"));
        TeachingExperienceActivity edit = startedBy(eduList, TeachingExperienceActivity.class);
        onMain(() -> edit.edtZhiwu.setText("数学教研组长"));
        click(edit.getRightTextView());
        waitFor("the education edited", edit::isFinishing);
        // The unit type is kept from the stored entry, even though the editor's type picker was
        // never used.
        assertEquals("1", edit.education.getUnitType());
    }

    @Test
    public void teacherWhoseProfileIsNotCachedSavesExperienceAndStylePhotos() throws Exception {
        AppTest.loginAs("13800000004");
        // Launched directly, without the mine tab, so no cached profile exists when these pages
        // save.
        ExperienceActivity tips = launch(ExperienceActivity.class);
        onMain(() -> { tips.edtTitle.setText("错题本的用法"); tips.edtContent.setText("每周回看一次错题。"); });
        click(tips.getRightView());
        waitFor("the experience saved", tips::isFinishing);

        PersonStyleActivity style = launch(PersonStyleActivity.class);
        clickAdd(style.rvImgs);
        pick(style, image(style, "style1.png"));
        // One upload plus the add tile.
        waitFor("the style photo uploaded", () -> style.imageAdapter.getData().size() == 2);
        click(style.getRightView());
        waitFor("the style photo saved", style::isFinishing);

        // After the saves, the cached profile holds both new parts and also the fields the teacher
        // already had on the server.
        com.talrinex.data.model.TeacherInfoModel t = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
        assertEquals("错题本的用法", t.getTipsTitle());
        // The failure message shows the stored value if the file name is missing.
        assertTrue(t.getPersonStyle(), t.getPersonStyle().contains("style1.png"));
        assertEquals("陈老师", t.getName());
        assertEquals("http://127.0.0.1/files/card-t4.png", t.getTeacherCardImg());
    }

    /** Picks a day in the time picker's date dialog and confirms it. */
    public static void pickDate(int year, int month, int day) {
        onMain(() -> {
            // The latest dialog must be the date dialog that the preceding tap opened, or the cast
            // fails.
            android.app.DatePickerDialog d = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months are zero-based here, as DatePickerDialog expects.
            d.updateDate(year, month, day);
            // The positive button confirms the date, which hands it to the page's date listener.
            d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        });
    }

    /** Taps the add tile of an image grid once the grid is laid out. */
    public static void clickAdd(View grid) {
        // The add tile exists only once the grid's adapter has bound it.
        waitFor("the add tile", () -> grid.findViewById(R.id.iv_add) != null);
        click(grid.findViewById(R.id.iv_add));
    }

    /** Waits for the app's message to the user. */
    public static void toast(String text) {
        // Only the latest toast is compared, so an earlier message that has since been replaced
        // does not count.
        waitFor("the message " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The content of the popup list shown last. */
    public static View popup() {
        // The application's shadow keeps the most recently shown PopupWindow, so a popup shown
        // after the wanted one would be returned instead.
        return onMain(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /** The list row (the RecyclerView's child) showing the text. */
    static View row(View list, String text) {
        // Waits off the main thread so the list can bind in the meantime; the walk up then runs on
        // the main thread.
        waitFor(text + " in the list", () -> find(list, text) != null);
        return onMain(() -> {
            View v = find(list, text);
            while (v.getParent() != list) v = (View) v.getParent();
            return v;
        });
    }

    /** The user comes back to this screen: it pauses under the other one and resumes. */
    public static void backTo(Activity activity) {
        onMain(() -> pauseAndResume(activity));
    }

    /** backTo's pause and resume, on the main thread. */
    public static void pauseAndResume(Activity activity) {
        // Runs onPause as the system would when another screen covers this one.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        // performResume is hidden, so it is called by reflection; it runs onResume, where the
        // screens here reload their data.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
    }

    /** A small real PNG in the app's cache dir, as the picker leaves its copy there. */
    public static File image(Activity activity, String name) throws Exception {
        // Written to the cache dir under the given name, so a second call with the same name
        // overwrites the file.
        File f = new File(activity.getCacheDir(), name);
        Files.write(f.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return f;
    }

    /**
     * Hands the files back as PictureSelector does: onActivityResult with its result intent. The
     * user then takes a moment (the selector ignores an opening within 0.8 s of the last one).
     */
    public static void pick(Activity activity, File... files) throws InterruptedException {
        // The activity must have started the selector for a result; that intent is taken off the
        // queue and answered.
        Intent request = onMain(() -> shadowOf(activity).getNextStartedActivityForResult().intent);
        assertTrue("the picture selector opened: " + request, request.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        List<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            // Each entry's position is its index in list, 0 for the first.
            LocalMedia m = LocalMedia.parseLocalMedia(f.getPath(), list.size(), PictureConfig.TYPE_IMAGE);
            m.setAndroidQToPath(f.getPath());
            m.setMimeType("image/png");
            list.add(m);
        }
        // putIntentResult wraps the list in the selector's result intent, and receiveResult
        // delivers it to the activity's onActivityResult.
        onMain(() -> shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(list)));
        Thread.sleep(800);
    }

    /** Clicks the row showing the text (a popup's list is laid out first, as on screen). */
    public static void clickText(View root, String text) {
        onMain(() -> {
            // Measuring and laying out gives the popup's rows a size, as on a 1080-wide screen up
            // to 1920 high, before they are searched and clicked.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
            View v = find(root, text);
            // A missing text fails with every text under root listed.
            if (v == null) throw new AssertionError("no " + text + " in " + AppTest.texts(root));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        });
    }

    /**
     * A depth-first search that returns the first TextView in child order whose whole text equals
     * text, or null.
     */
    static View find(View v, String text) {
        // contentEquals compares the shown CharSequence against the whole string, so a partial
        // match does not count.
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
