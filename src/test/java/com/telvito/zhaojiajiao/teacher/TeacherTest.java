/*
 * Robolectric tests cover the teacher screens reached from the home tab. They check the 更多 list's
 * paging, refresh and three filter menus, and a tutor's profile: collecting behind a login,
 * calling, the more-courses list and the remarks tab. They also check my collections from the mine
 * tab. Permission answers are given by granting or denying in the shadow application and then
 * calling onRequestPermissionsResult by hand. A dial shows up as the next started activity, whose
 * data string holds the number.
 */
package com.telvito.zhaojiajiao.teacher;

import static com.telvito.zhaojiajiao.AppTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.collect.CollectTeacherActivity;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.push.list.CourseListActivity;
import com.telvito.zhaojiajiao.recommend.RecommendTeachActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    /** 更多 lists every checked course ten a page; each filter narrows the rows. */
    @Test
    public void recommendedListPagesAndFilters() {
        MainActivity main = launch(MainActivity.class);
        await("the home tab", () -> shows(main, "更多"));
        click(main.findViewById(R.id.tvMore));
        RecommendTeachActivity list = startedBy(main, RecommendTeachActivity.class);
        // Waiting for RefreshState.None as well as the row count makes sure the first load has
        // finished before the load-more starts.
        await("the first page", () -> list.teacherAdapter.getItemCount() == 10 && list.mSrl.getState() == RefreshState.None);
        onMain(() -> list.mSrl.autoLoadMore());
        // Ten rows plus one more from page two: 11 checked courses in all.
        await("the next page", () -> list.teacherAdapter.getItemCount() == 11 && list.mSrl.getState() == RefreshState.None);
        onMain(() -> list.mSrl.autoRefresh());
        // A refresh replaces the rows rather than adding to them, so the count is back to 10.
        await("the first page again", () -> list.teacherAdapter.getItemCount() == 10);

        // Menu tab 0 holds grades, 1 subjects and 2 teaching types, going by the entries picked in
        // it.
        pick(list, 0, "初中");
        await("junior school courses", () -> list.teacherAdapter.getItemCount() == 9 && shows(list, "初中数学一对一辅导"));
        pick(list, 2, "小班课");   // no junior school course is a small class
        await("the empty list", () -> shows(list, "暂无数据"));
        pick(list, 0, "初中");     // unchecks the grade
        // With the grade cleared, only the teaching-type filter is left, and one small class
        // matches it.
        await("small classes of every grade", () -> list.teacherAdapter.getItemCount() == 1 && shows(list, "小学英语小班课"));
        pick(list, 1, "英语");
        await("the English small class", () -> list.teacherAdapter.getItemCount() == 1 && shows(list, "小学英语小班课"));
        // the list is read again for the filter, with the same row: a tap while it is refilled is let be, so tap it in place
        await("the row tapped", () -> {
            View row = rowOf(list.mRv, "小学英语小班课");
            // performClick is true only when a click listener ran, and a row at NO_POSITION is
            // mid-refill, so the await retries until a real tap lands.
            return list.mRv.getChildViewHolder(row).getAdapterPosition() != RecyclerView.NO_POSITION && row.performClick();
        });
        startedBy(list, TeacherInfoActivity.class);
    }

    /** A new user collects a teacher (once asked to log in first), calls, sees more courses and finds the teacher in my collections until uncollected. */
    @Test
    public void profileCollectCallAndMyCollections() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView tutors = main.findViewById(R.id.youxuanRy);
        await("selected tutors", () -> texts(tutors).contains("陈老师"));
        click(rowOf(tutors, "陈老师"));
        TeacherInfoActivity page = startedBy(main, TeacherInfoActivity.class);
        await("the profile's sections", () -> shows(page, "物理学") && shows(page, "经验丰富") && shows(page, "从生活现象讲物理"));
        // While signed out, the collect tap opens LoginActivity instead of collecting.
        click(page.tvCollect);
        startedBy(page, LoginActivity.class);
        // Signs in outside the UI and taps the still-open profile again. The tag count below shows
        // the profile was not loaded a second time.
        AppTest.loginAs("13900000301");
        click(page.tvCollect);
        await("collected", () -> "已收藏".equals(page.tvCollect.getText().toString()) && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, (int) onMain(() -> page.llTag.getChildCount()));   // 经验丰富, 提分快: the profile is loaded once

        click(page.tvCall);
        // Confirming asks for CALL_PHONE; the grant plus the hand-fed result with the page's
        // request code stand in for the system dialog.
        click(page.callDialog.confirmView);
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        onMain(() -> page.onRequestPermissionsResult(TeacherInfoActivity.CALL_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED}));
        // The number comes from the tutor's data, not from the signed-in user's phone.
        Intent dial = onMain(() -> shadowOf(page).getNextStartedActivity());
        assertEquals("tel:13800000004", dial.getDataString());

        click(page.tvMore);
        CourseListActivity more = startedBy(page, CourseListActivity.class);
        await("陈老师's nine courses", () -> more.adapter.getItemCount() == 9 && shows(more, "初中物理专题课 第8讲"));

        // The main screen is still alive under the profile and list screens, so its mine tab can
        // be opened straight away.
        click(main.findViewById(R.id.myself_btn_group));
        await("the mine tab", () -> main.findViewById(R.id.myCollect) != null);
        click(main.findViewById(R.id.myCollect));
        CollectTeacherActivity collections = startedBy(main, CollectTeacherActivity.class);
        await("the collected teacher", () -> collections.adapter.getItemCount() == 1 && shows(collections, "陈老师"));
        click(rowOf(collections.mRv, "陈老师"));
        TeacherInfoActivity again = startedBy(collections, TeacherInfoActivity.class);
        await("collected state", () -> "已收藏".equals(again.tvCollect.getText().toString()));
        click(again.tvCollect);
        await("uncollected", () -> "收藏".equals(again.tvCollect.getText().toString()));
        // The list was open under the profile where the teacher was uncollected, and after a
        // refresh by hand it must show the empty text with no row left.
        refresh(collections.mSrl);
        await("no collections", () -> shows(collections, "暂无收藏"));
        assertFalse(shows(collections, "陈老师"));
    }

    /**
     * 拨打 dials at once when the call permission is already held; a prompt answered while the page
     * is in the background dials too, and so does a call after the user comes back to the page.
     */
    @Test
    public void callDialsWithThePermissionHeldAndAfterTheBackground() {
        // Signs in before launching, so the profile opens as a signed-in user.
        AppTest.loginAs("13900000303");
        MainActivity main = launch(MainActivity.class);
        RecyclerView tutors = main.findViewById(R.id.youxuanRy);
        await("selected tutors", () -> texts(tutors).contains("陈老师"));
        click(rowOf(tutors, "陈老师"));
        Intent open = onMain(() -> shadowOf(main).getNextStartedActivity());
        // The profile is rebuilt from the started intent with a controller, so the test can drive
        // pause, stop, restart and resume itself.
        ActivityController<TeacherInfoActivity> screen = onMain(() -> Robolectric.buildActivity(TeacherInfoActivity.class, open).setup());
        TeacherInfoActivity page = screen.get();
        await("the profile", () -> shows(page, "物理学"));
        Application app = page.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission already held, confirming dials at once with no request.
        assertEquals("tel:13800000004", call(page));

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        // When denied, nothing starts, and the last permission request must be for CALL_PHONE.
        assertNull(call(page));   // the system asks first
        assertEquals(Manifest.permission.CALL_PHONE, onMain(() -> shadowOf(page).getLastRequestedPermission().requestedPermissions[0]));
        onMain(() -> screen.pause().stop());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The answer is delivered between restart and resume, the order in which a page back from
        // the background gets it; the dial must follow, and a later call must dial again.
        onMain(() -> {
            screen.restart();
            page.onRequestPermissionsResult(TeacherInfoActivity.CALL_PERMISSION_REQUEST_CODE,
                    new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
            screen.resume();
        });
        assertEquals("tel:13800000004", onMain(() -> shadowOf(page).getNextStartedActivity().getDataString()));
        assertEquals("tel:13800000004", call(page));
    }

    /** Taps 拨打 and confirms in the dialog: the number dialled, or null when nothing was started. */
    static String call(TeacherInfoActivity page) {
        click(page.tvCall);
        click(page.callDialog.confirmView);
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the dial it caused.
        Intent dial = onMain(() -> shadowOf(page).getNextStartedActivity());
        return dial == null ? null : dial.getDataString();
    }

    /** The remarks tab of a teacher's profile lists what students wrote, a page at a time. */
    @Test
    public void profileRemarks() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView tutors = main.findViewById(R.id.youxuanRy);
        await("selected tutors", () -> texts(tutors).contains("王老师"));
        click(rowOf(tutors, "王老师"));
        TeacherInfoActivity page = startedBy(main, TeacherInfoActivity.class);
        // The remarks are in the second of the profile's two tabs, so the test waits for both tabs
        // before selecting it.
        await("the tabs", () -> page.tab.getTabCount() == 2);
        onMain(() -> page.tab.getTabAt(1).select());
        await("the remarks", () -> shows(page, "讲解清楚，孩子成绩提高很多。") && shows(page, "很有耐心的老师。"));
    }

    /** Opens the filter menu's tab and taps the entry. */
    static void pick(RecommendTeachActivity list, int tab, String entry) {
        click(list.dropDownMenu.tabMenuView.getChildAt(tab));
        // The menu's rows are filled after it opens, so they are awaited before the entry is
        // looked up. Tapping an entry that is already checked unchecks it.
        await("menu " + tab, () -> ((ViewGroup) list.dropDownMenu.popupMenuViews.getChildAt(tab)).getChildCount() > 0);
        click(rowOf((RecyclerView) list.dropDownMenu.popupMenuViews.getChildAt(tab), entry));
    }


}
