/*
 * Drives the authentication screens end to end against the backend. Each test logs in as its own
 * account, opens the mine tab and reaches AuthenticationMenuActivity. From there it walks the ID
 * card, student, diploma and teacher checks, claiming each started screen with startedBy and
 * waiting for uploads and replies. It then reads back the record kept by AppImpl to see what the
 * server stored. OCR readings come from ocr.* system properties, which are set before login and
 * always cleared in finally.
 */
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
    public void newUserReadsTheIdCardByOcrCommitsItAndOpensTheOtherChecks() throws Exception {
        // What the camera reads off the card, given to the OCR stand-in by the run.
        String[][] card = {{"ocr.name", "赵新"}, {"ocr.gender", "男"}, {"ocr.idNumber", "110101199001011234"},
                {"ocr.signDate", "20200101"}, {"ocr.expiryDate", "20300101"}, {"ocr.issueAuthority", "北京市公安局东城分局"}};
        // The properties must be set before a card photo is picked, since the screen fills its
        // fields from them at that point.
        for (String[] p : card) System.setProperty(p[0], p[1]);
        try {
            AppTest.loginAs("13800000022");
            MainActivity main = launch(MainActivity.class);
            click(main.findViewById(R.id.myself_btn_group));
            waitFor("the mine tab", () -> shows(main, "去认证"));
            click(main.findViewById(R.id.llRZ));
            AuthenticationMenuActivity menu = startedBy(main, AuthenticationMenuActivity.class);
            // An account without a real-name check sees both the teacher and the student checks as
            // optional.
            waitFor("the optional checks", () -> "可选".equals(text(menu.tvTeacherStatus)) && "可选".equals(text(menu.tvStudentStatus)));
            click(menu.llTeacher);
            // The teacher entry is refused with a toast and the ID card screen opens instead.
            toast("请先实名认证");
            AuthByIDCardActivity idCard = startedBy(menu, AuthByIDCardActivity.class);
            // Committing with no photos, then with only the front, then with no type, each gives
            // its own toast, which fixes the order of the screen's checks: front, back, type.
            click(idCard.commitView);
            toast("请上传身份证");

            click(idCard.ivFont);
            pick(idCard, image(idCard, "front.png"));
            // Name and number are filled at once from the OCR properties. The upload ends later,
            // hence the wait on the stored face value.
            assertEquals("赵新", text(idCard.tvName));
            assertEquals("110101199001011234", text(idCard.tvNumber));
            waitFor("the front uploaded", () -> String.valueOf(idCard.teacherInfo.getIdCardFace()).contains("front.png"));
            click(idCard.commitView);
            toast("请上传身份证反面照");
            click(idCard.ivBack);
            pick(idCard, image(idCard, "back.png"));
            // signDate and expiryDate are joined with a dash, so 20200101 and 20300101 read
            // 20200101-20300101.
            assertEquals("20200101-20300101", text(idCard.tvEndTime));
            assertEquals("北京市公安局东城分局", text(idCard.tvJiGuan));
            waitFor("the back uploaded", () -> String.valueOf(idCard.teacherInfo.getIdCardCountry()).contains("back.png"));
            click(idCard.commitView);
            toast("请选择身份类型");
            // The popup can offer the types only once all three have been read from the server.
            waitFor("the identity types", () -> idCard.teacherTypes.size() == 3);
            click(idCard.llType);
            clickText(popup(), "老师");
            click(idCard.commitView);
            // isFinishing is the sign that the commit was accepted.
            waitFor("the ID card check sent", idCard::isFinishing);

            backTo(menu);
            // After the ID check, the real-name status reads 已认证 and the teacher status moves from
            // optional to 待认证.
            waitFor("the ID check read back", () -> "已认证".equals(text(menu.tvShiMingStatus)) && "待认证".equals(text(menu.tvTeacherStatus)));
            TeacherInfoModel t = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
            assertEquals("赵新", t.getName());
            assertEquals("男", t.getSex());
            // The stored face is the server's URL, not the local path of the picked file.
            assertTrue(t.getIdCardFace(), t.getIdCardFace().startsWith("http://"));
            // With the real-name check done, both entries open their own screens.
            click(menu.llTeacher);
            startedBy(menu, AuthByTeacherActivity.class);
            click(menu.llStudent);
            startedBy(menu, AuthByStudentActivity.class);
        } finally {
            for (String[] p : card) System.clearProperty(p[0]);
        }
    }

    @Test
    public void studentWithIdCardOnFileSubmitsTheStudentAndTeacherChecksAndTheStatusesFollow() throws Exception {
        AppTest.loginAs("13800000006");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        // This account has an ID card on file, so the real-name status already reads 已认证.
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
        // A date in the year after the current one is refused with a toast, whatever the month.
        pickDate(java.time.LocalDate.now().getYear() + 1, 0, 1);
        toast("任教时间不能大于今天时间");
        click(student.llTime);
        pickDate(2023, 8, 1);
        onMain(() -> student.edtNumber.setText("20230815"));
        click(student.ivContent);
        pick(student, image(student, "student-card.png"));
        // The loading dialog stays up while the student card uploads; its closing shows the upload
        // has ended.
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
        // Months are zero-based: (2024, 1, 15) is read back at the end as 2024-02-15.
        pickDate(2024, 1, 15);
        click(teacher.ivTeacherImg);
        pick(teacher, image(teacher, "teacher-card.png"));
        // imagePath holds the server's /files/ URL once the certificate upload has returned.
        waitFor("the certificate uploaded", () -> String.valueOf(teacher.imagePath).contains("/files/"));
        click(teacher.commitView);
        waitFor("the teacher check sent", teacher::isFinishing);
        backTo(menu);
        waitFor("the certificate read back", () -> String.valueOf(AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getTeacherCardImg()).contains("teacher-card.png"));

        // The ID card on file is shown again and committed with the chosen type.
        click(menu.llRZ);
        AuthByIDCardActivity card = startedBy(menu, AuthByIDCardActivity.class);
        // The card on file is shown again from the stored record, not from OCR, with its validity
        // dates dot-separated.
        assertEquals("110101200301010066", text(card.tvNumber));
        assertEquals("2021.03.01-2031.03.01", text(card.tvEndTime));
        waitFor("the identity types", () -> card.teacherTypes.size() == 3);
        click(card.llType);
        clickText(popup(), "学生");
        click(card.commitView);
        waitFor("the ID card check sent", card::isFinishing);

        backTo(menu);
        // Choosing 学生 stores teacher type 2, where 机构 in the third test stores 3. Waiting on the
        // value means the record has been read back.
        waitFor("the checks read back", () -> AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getTeacherType() == 2);
        TeacherInfoModel t = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
        assertEquals("20230815", t.getStudentNo());
        assertTrue(t.getStudentImg(), t.getStudentImg().startsWith("http://") && t.getStudentImg().contains("student-card.png"));
        assertEquals("助教", t.getRankTitle());
        assertEquals("2024-02-15", t.getInTeacherTime());
        // After these submissions the login data's isCheck is 1, and the authentication centre
        // shows the under-review text.
        assertEquals(1, (int) AppImpl.getInstance().getLoginData().getIsCheck());

        // The authentication centre shows the review state; its publish entry leads to the menu.
        AuthenticationMainActivity centre = launch(AuthenticationMainActivity.class);
        assertEquals("认证信息正在审核中", text(centre.tvStatus));
        click(centre.rlPush);
        startedBy(centre, AuthenticationMenuActivity.class);
    }

    @Test
    public void identityTypeChosenBeforeThePhotosIsKeptAndTheCardIsNotLogged() throws Exception {
        String[][] card = {{"ocr.name", "钱新"}, {"ocr.gender", "女"}, {"ocr.idNumber", "110101199202022345"},
                {"ocr.signDate", "20210101"}, {"ocr.expiryDate", "20310101"}, {"ocr.issueAuthority", "北京市公安局西城分局"}};
        for (String[] p : card) System.setProperty(p[0], p[1]);
        try {
            AppTest.loginAs("13800000023");
            MainActivity main = launch(MainActivity.class);
            click(main.findViewById(R.id.myself_btn_group));
            waitFor("the mine tab", () -> shows(main, "去认证"));
            click(main.findViewById(R.id.llRZ));
            AuthenticationMenuActivity menu = startedBy(main, AuthenticationMenuActivity.class);
            click(menu.llRZ);
            AuthByIDCardActivity idCard = startedBy(menu, AuthByIDCardActivity.class);
            // The type is chosen before any photo and must still read 机构 after both uploads have
            // refilled the card fields.
            waitFor("the identity types", () -> idCard.teacherTypes.size() == 3);
            click(idCard.llType);
            clickText(popup(), "机构");
            click(idCard.ivFont);
            pick(idCard, image(idCard, "front.png"));
            waitFor("the front uploaded", () -> String.valueOf(idCard.teacherInfo.getIdCardFace()).contains("front.png"));
            click(idCard.ivBack);
            pick(idCard, image(idCard, "back.png"));
            waitFor("the back uploaded", () -> String.valueOf(idCard.teacherInfo.getIdCardCountry()).contains("back.png"));
            assertEquals("机构", text(idCard.tvIdentityType));
            click(idCard.commitView);
            waitFor("the ID card check sent", idCard::isFinishing);

            backTo(menu);
            waitFor("the chosen type read back", () -> AppImpl.getInstance().getLoginTeacherInfo() != null
                    && AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo() != null
                    && AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getTeacherType() == 3);
            // The screen logs none of the card's values (the HTTP callbacks' own request log aside).
            for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) {
                if (com.talrinex.data.http.Base64CommonCallback.TAG.equals(l.tag)) continue;
                for (String personal : new String[]{"钱新", "110101199202022345", "13800000023"}) {
                    assertFalse(l.tag + ": " + l.msg, String.valueOf(l.msg).contains(personal));
                }
            }
        } finally {
            for (String[] p : card) System.clearProperty(p[0]);
        }
    }

    @Test
    public void diplomaCheckFillsTheDiplomaFieldsNotTheOrganisations() throws Exception {
        AppTest.loginAs("13800000004");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> shows(main, "陈老师") && AppImpl.getInstance().getLoginTeacherInfo() != null);
        click(main.findViewById(R.id.llRZ));
        AuthenticationMenuActivity menu = startedBy(main, AuthenticationMenuActivity.class);
        // Opened with authQualificationKey, AuthByStudentActivity serves as the diploma check,
        // titled 学历认证.
        onMain(() -> AuthByStudentActivity.start(menu, AuthByStudentActivity.authQualificationKey));
        AuthByStudentActivity diploma = startedBy(menu, AuthByStudentActivity.class);
        assertEquals("学历认证", text(diploma.tvTitle));
        click(diploma.llTime);
        pickDate(2023, 8, 1);
        onMain(() -> diploma.edtNumber.setText("BD2020001"));
        click(diploma.ivContent);
        pick(diploma, image(diploma, "diploma.png"));
        // The upload result lands in licenseImagePath. The read-back then expects the graduation
        // number and image to be stored, with the licence name and image left null.
        waitFor("the diploma uploaded", () -> String.valueOf(diploma.licenseImagePath).contains("/files/"));
        click(diploma.commitView);
        waitFor("the diploma check sent", diploma::isFinishing);
        backTo(menu);
        waitFor("the diploma read back", () -> "BD2020001".equals(AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getGraduationCardNumber()));
        TeacherInfoModel t = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
        assertTrue(t.getGraduationCardImg(), t.getGraduationCardImg().contains("diploma.png"));
        assertEquals(null, t.getLicenseName());
        assertEquals(null, t.getLicenseImg());
    }

    /** A member whose record has no check field (m7's has none) counts as not approved, and its information is still saved. */
    @Test
    public void aLoginRecordWithoutItsCheckFieldCountsAsNotApproved() throws Exception {
        AppTest.loginAs("13800000007");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> shows(main, "孙老师"));
        // For an account not counted as approved, myPush leads to the menu.
        click(main.findViewById(R.id.myPush));
        startedBy(main, AuthenticationMenuActivity.class);
        AuthenticationMainActivity centre = launch(AuthenticationMainActivity.class);
        assertEquals("必须认证一个方可发布,大学生必须实名认证", text(centre.tvStatus));

        com.telvito.zhaojiajiao.my.userinfo.PersonalInformationActivity info = launch(com.telvito.zhaojiajiao.my.userinfo.PersonalInformationActivity.class);
        onMain(() -> info.edtName.setText("孙老师二"));
        click(info.getRightTextView());
        // Saving still succeeds for this record: the screen finishes after the right-hand toolbar
        // text is tapped.
        waitFor("the saved information", info::isFinishing);
    }

    private static String text(TextView v) {
        // Read through onMain, like every other view access in these tests.
        return onMain(() -> v.getText().toString());
    }
}
