package com.telvito.zhaojiajiao.authentication;

import static com.telvito.zhaojiajiao.AppTest.click;
import static com.telvito.zhaojiajiao.AppTest.launch;
import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.AppTest.shows;
import static com.telvito.zhaojiajiao.AppTest.startedBy;
import static com.telvito.zhaojiajiao.AppTest.waitFor;
import static com.telvito.zhaojiajiao.my.MineTest.backTo;
import static com.telvito.zhaojiajiao.my.MineTest.clickText;
import static com.telvito.zhaojiajiao.my.MineTest.image;
import static com.telvito.zhaojiajiao.my.MineTest.pick;
import static com.telvito.zhaojiajiao.my.MineTest.pickDate;
import static com.telvito.zhaojiajiao.my.MineTest.popup;
import static com.telvito.zhaojiajiao.my.MineTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talrinex.data.model.TeacherInfoModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.my.SettingActivity;
import com.telvito.zhaojiajiao.weight.AuthTipsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    @Test
    public void newUserIsAskedForTheIdCardWhichTheUnavailableOcrCannotRead() throws Exception {
        AppTest.loginAs("13800000022");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> shows(main, "去认证"));
        click(main.findViewById(R.id.llRZ));
        AuthenticationMenuActivity menu = startedBy(main, AuthenticationMenuActivity.class);
        waitFor("the optional checks", () -> "可选".equals(text(menu.tvTeacherStatus)) && "可选".equals(text(menu.tvStudentStatus)));
        click(menu.llTeacher);
        toast("请先实名认证");
        AuthByIDCardActivity card = startedBy(menu, AuthByIDCardActivity.class);
        click(card.ivFont);
        pick(card, image(card, "front.png"));
        click(card.commitView);
        toast("请上传身份证");
        assertEquals("", text(card.tvName));

        // The tips dialog (here asking before the account is cancelled) shows its text and closes on cancel.
        click(main.findViewById(R.id.set));
        SettingActivity settings = startedBy(main, SettingActivity.class);
        click(settings.findViewById(R.id.zhuxiao));
        AuthTipsDialog tips = settings.tipsDialog;
        assertEquals("确定注销当前账号？", text(tips.contentView));
        click(tips.cancelView);
        assertFalse(onMain(tips::isShow));
        assertTrue(AppImpl.getInstance().isLoggedIn());
    }

    @Test
    public void studentWithIdCardOnFileSubmitsTheStudentAndTeacherChecksAndTheStatusesFollow() throws Exception {
        AppTest.loginAs("13800000006");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> shows(main, "刘同学") && AppImpl.getInstance().getLoginTeacherInfo() != null);
        click(main.findViewById(R.id.llRZ));
        AuthenticationMenuActivity menu = startedBy(main, AuthenticationMenuActivity.class);
        waitFor("the statuses", () -> "已认证".equals(text(menu.tvShiMingStatus)) && "待认证".equals(text(menu.tvStudentStatus))
                && "待认证".equals(text(menu.tvXueLiStatus)));

        // Student check: time (a future one refused), number, student card uploaded.
        click(menu.llStudent);
        AuthByStudentActivity student = startedBy(menu, AuthByStudentActivity.class);
        assertEquals("在校生认证", text(student.tvTitle));
        click(student.commitView);
        toast("请选择任教时间");
        click(student.llTime);
        pickDate(java.time.LocalDate.now().getYear() + 1, 0, 1);
        toast("任教时间不能大于今天时间");
        click(student.llTime);
        pickDate(2023, 8, 1);
        onMain(() -> student.edtNumber.setText("20230815"));
        click(student.ivContent);
        pick(student, image(student, "student-card.png"));
        waitFor("the student card uploaded", () -> !student.loadingDialog.isShowing());
        click(student.commitView);
        waitFor("the student check sent", student::isFinishing);
        backTo(menu);
        waitFor("the student check under review", () -> "审核中".equals(text(menu.tvStudentStatus)));

        // Teacher check: title, time, certificate uploaded.
        click(menu.llTeacher);
        AuthByTeacherActivity teacher = startedBy(menu, AuthByTeacherActivity.class);
        onMain(() -> teacher.tvTeachGrade.setText("助教"));
        click(teacher.llTime);
        pickDate(2024, 1, 15);
        click(teacher.ivTeacherImg);
        pick(teacher, image(teacher, "teacher-card.png"));
        waitFor("the certificate uploaded", () -> String.valueOf(teacher.imagePath).contains("/files/"));
        click(teacher.commitView);
        waitFor("the teacher check sent", teacher::isFinishing);
        backTo(menu);
        waitFor("the certificate read back", () -> String.valueOf(AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getTeacherCardImg()).contains("teacher-card.png"));

        // The ID card on file is shown again and committed with the chosen type.
        click(menu.llRZ);
        AuthByIDCardActivity card = startedBy(menu, AuthByIDCardActivity.class);
        assertEquals("110101200301010066", text(card.tvNumber));
        assertEquals("2021.03.01-2031.03.01", text(card.tvEndTime));
        waitFor("the identity types", () -> card.teacherTypes.size() == 3);
        click(card.llType);
        clickText(popup(), "学生");
        click(card.commitView);
        waitFor("the ID card check sent", card::isFinishing);

        backTo(menu);
        waitFor("the checks read back", () -> AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getTeacherType() == 2);
        TeacherInfoModel t = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
        assertEquals("20230815", t.getStudentNo());
        assertTrue(t.getStudentImg(), t.getStudentImg().startsWith("http://") && t.getStudentImg().contains("student-card.png"));
        assertEquals("助教", t.getRankTitle());
        assertEquals("2024-02-15", t.getInTeacherTime());
        assertEquals(1, (int) AppImpl.getInstance().getLoginData().getIsCheck());

        // The authentication centre shows the review state; its publish entry leads to the menu.
        AuthenticationMainActivity centre = launch(AuthenticationMainActivity.class);
        assertEquals("认证信息正在审核中", text(centre.tvStatus));
        click(centre.rlPush);
        startedBy(centre, AuthenticationMenuActivity.class);
    }

    private static String text(TextView v) {
        return onMain(() -> v.getText().toString());
    }
}
