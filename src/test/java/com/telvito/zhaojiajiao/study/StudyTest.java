/*
 * Robolectric tests drive the study tab from the main screen. Picking a category fills one pager
 * tab per sub-category with that sub-category's courses, and a course opens a detail screen whose
 * chapter popup switches the video. Leaving the tab, or the detail screen, before replies land
 * must neither crash nor send the request again. Each test works only through views and the
 * screens' fields, and waits for each state before the next step.
 */
package com.telvito.zhaojiajiao.study;

import static com.telvito.zhaojiajiao.AppTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.coursedetail.CourseDetailActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any launch, since each test opens screens that ask for
        // data as they start.
        AppTest.startBackend();
    }

    /** A tab a sub-category with its courses; a course plays the chapter picked; the picker changes the tabs. */
    @Test
    public void categoriesTabsCoursesAndACourseDetail() {
        MainActivity main = launch(MainActivity.class);
        // order_btn_group is the button that brings up the study tab (the second test names it
        // study), and the fragment is then found by its type; get() throws if the click has not
        // yet added it.
        click(main.findViewById(R.id.order_btn_group));
        StudyFragment study = onMain(() -> (StudyFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StudyFragment).findFirst().get());
        // The header name, both tab titles and tab 0's course must all be there before the pager
        // is touched.
        await("初二's tabs and courses", () -> "初二".equals(study.tvName.getText().toString()) && texts(study.homeTab).containsAll(java.util.Arrays.asList("数学", "物理"))
                && shows(main, "一次函数精讲"));
        // Moving to tab 1 and waiting for its course proves each tab lists its own sub-category;
        // going back to tab 0 lets child(study, 0) find the maths row.
        onMain(() -> study.homeViewPager.setCurrentItem(1));
        await("the physics course", () -> shows(main, "压强与浮力"));
        onMain(() -> study.homeViewPager.setCurrentItem(0));

        click(rowOf(child(study, 0).mRy, "一次函数精讲"));
        CourseDetailActivity detail = startedBy(main, CourseDetailActivity.class);
        await("the course detail", () -> shows(detail, "1280次播放") && shows(detail, "从图像到解析式") && shows(detail, "共2节"));
        // The player's first child is taken as the VideoView, and its shadow records the path last
        // set, so the first chapter's file must be playing as soon as the screen opens.
        VideoView video = (VideoView) detail.detailPlayer.getChildAt(0);
        assertEquals("http://127.0.0.1/files/v1-1.mp4", shadowOf(video).getVideoPath());
        click(detail.tvSelect);
        RecyclerView chapters = detail.chapterPopup.getContentView().findViewById(R.id.bottomPopRy);
        // Both the popup's showing state and its two rows are awaited, since the rows can bind
        // after the popup opens.
        await("the chapters", () -> detail.chapterPopup.isShowing() && chapters.getChildCount() == 2);
        click(rowOf(chapters, "2.一次函数的图像").findViewById(R.id.tv_name));
        assertEquals("http://127.0.0.1/files/v1-2.mp4", shadowOf(video).getVideoPath());
        // Picking chapter 2 must set its file, close the popup and leave the shadow in START, all
        // in one main-thread check.
        assertTrue(onMain(() -> !detail.chapterPopup.isShowing() && shadowOf(video).getCurrentVideoState() == org.robolectric.shadows.ShadowVideoView.START));

        click(study.tvName);
        await("the category picker", () -> study.drawerPopup.drawRecycler.getChildCount() == 2);
        // Each top-level row of the picker holds its own childRy of grades, so the grade is looked
        // up inside the 小学 row.
        RecyclerView primary = rowOf(study.drawerPopup.drawRecycler, "小学").findViewById(R.id.childRy);
        click(rowOf(primary, "三年级"));
        await("三年级's tabs", () -> "三年级".equals(study.tvName.getText().toString()) && texts(study.homeTab).containsAll(java.util.Arrays.asList("数学", "英语")) && shows(main, "两位数加减法"));
        onMain(() -> study.homeViewPager.setCurrentItem(1));   // no English course yet: an empty list
        // child may be null until the second tab's fragment exists, hence the null check before
        // its adapter; tab 0 must still hold exactly the one 三年级 course.
        await("an empty tab", () -> child(study, 1) != null && child(study, 1).adapter.getItemCount() == 0
                && child(study, 0).adapter.getItemCount() == 1);
    }

    /** Leaving the study tab while its categories, or its tabs' courses, are still on the way crashes nothing. */
    @Test
    public void leavingWhileLoadingCrashesNothing() throws InterruptedException {
        java.io.ByteArrayOutputStream crashes = new java.io.ByteArrayOutputStream();
        java.io.PrintStream before = System.err;
        // Restored in finally, so later tests write to the usual stream even when the assert
        // fails.
        System.setErr(new java.io.PrintStream(crashes, true));   // where a reply thread's crash is printed
        try {
            MainActivity main = launch(MainActivity.class);
            View study = main.findViewById(R.id.order_btn_group), home = main.findViewById(R.id.conversation_btn_group);
            // Clicking in and out inside one main-thread block, with the pending transactions run
            // each time, leaves no turn for a reply to be handled while the tab is shown.
            onMain(() -> {   // away again before the category tree arrives
                study.performClick();
                main.getSupportFragmentManager().executePendingTransactions();
                home.performClick();
                main.getSupportFragmentManager().executePendingTransactions();
            });
            onMain(() -> {   // away again as soon as the first tab asks for its courses
                study.performClick();
                // The main looper is stepped a millisecond at a time, for at most 15 seconds,
                // until a StudyChildFragment exists; on timeout it leaves anyway, without failing.
                long end = System.currentTimeMillis() + 15000;
                while (System.currentTimeMillis() < end && main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof StudyFragment
                        && f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof StudyChildFragment))) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
                }
                home.performClick();
                main.getSupportFragmentManager().executePendingTransactions();
            });
            // The pause gives replies still on the way time to arrive after the tab is gone.
            Thread.sleep(1000);
            await("the late replies handled", () -> true);
            // Only stack traces that name the study package count, and the captured output is the
            // failure message.
            assertFalse(crashes.toString(), crashes.toString().contains("com.telvito.zhaojiajiao.study."));
        } finally {
            System.setErr(before);
        }
    }

    /** An unknown course shows the server's message and is not asked for again, while its screen is open or once it is closed. */
    @Test
    public void anUnknownCourseShowsItsErrorAndIsNotAskedForAgain() throws InterruptedException {
        // The screen is built straight from an intent that carries the unknown id v404, so only
        // this screen asks for a course detail.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra(CourseDetailActivity.EXTRA_ID, "v404");
        ActivityController<CourseDetailActivity> screen = onMain(() -> Robolectric.buildActivity(CourseDetailActivity.class, intent).setup());
        await("the server's message", () -> "课程不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The count is taken only after the toast, so the one request already made is in it; both
        // later checks need it unchanged.
        long asked = onMain(StudyTest::detailRequests);
        Thread.sleep(1000);
        assertEquals(asked, (long) onMain(StudyTest::detailRequests));
        onMain(() -> screen.pause().stop().destroy());
        Thread.sleep(500);
        assertEquals(asked, (long) onMain(StudyTest::detailRequests));
    }

    /**
     * Counts the NetworkInterceptor log lines that mention play_detail. The tests compare two
     * counts, so the absolute number does not matter.
     */
    static long detailRequests() {
        return ShadowLog.getLogsForTag("NetworkInterceptor").stream().filter(l -> l.msg.contains("play_detail")).count();
    }

    /**
     * Matches a tab's fragment by the categoryId of the classification at that index, not by its
     * place in the manager, and gives null while that tab has none; an index past classifications
     * throws.
     */
    static StudyChildFragment child(StudyFragment study, int tab) {
        return onMain(() -> study.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof StudyChildFragment
                && study.classifications.get(tab).getId().equals(((StudyChildFragment) f).categoryId)).map(f -> (StudyChildFragment) f).findFirst().orElse(null));
    }


}
