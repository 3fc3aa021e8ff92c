/*
 * Exercises the practice history screens against the test backend, using list and view helpers
 * from AppTest and PaperJobsTest. The first test checks that tapping practice while signed out
 * routes to login. It then checks the records list and its paging, a record's detail with marks
 * per option, and the papers tab opening a paper's topics. The second test swaps the crash
 * handler's global listener to collect uncaught exceptions and restores it in finally. With that
 * listener in place it covers a screen destroyed before its data arrives, failed load-mores
 * through offline, recreation, and a withdrawn paper. offline swaps the API base address only for
 * the steps it runs.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import static com.telvito.zhaojiajiao.AppTest.*;
import static com.telvito.zhaojiajiao.question.PaperJobsTest.*;
import static org.junit.Assert.*;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.question.ParsingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyPracticeTest {

    @Before
    public void setUp() {
        AppTest.startBackend();
    }

    @Test
    public void myPracticeRecordsAndPapers() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> main.findViewById(R.id.myLianXi) != null);
        // not signed in: the app asks for a sign-in first
        click(main.findViewById(R.id.myLianXi));
        // startedIntent checks that the next started activity is the login screen, without
        // building it.
        startedIntent(LoginByMobileActivity.class);
        AppTest.loginAs("13800000003");
        click(main.findViewById(R.id.myLianXi));
        PracticeActivity pa = started(PracticeActivity.class);
        MyPracticeFragment records = pa.practiceFragment;
        // The first page holds ten records. The check also waits for the row with that timestamp
        // to be bound, since the detail step clicks it.
        waitFor("ten records", () -> records.adapter != null && records.adapter.getData().size() == 10 && row(records.mRv, "2024-03-12 20:00:00") != null);
        loadMore(records.mSrl);
        // One load-more brings the list from ten to eleven, so the second page holds a single
        // record.
        waitFor("the eleventh record", () -> records.adapter.getData().size() == 11);
        // the latest record: a multiple choice answered A and C where A and B are right
        click(row(records.mRv, "2024-03-12 20:00:00"));
        PracticeHistoryDetailActivity detail = started(PracticeHistoryDetailActivity.class);
        waitFor("the record's topic", () -> page(detail.recyclerView, 0) != null && shows(detail, "个位相加满十要进位。"));
        android.view.View topic = page(detail.recyclerView, 0);
        // Option A was chosen and is right, so it gets the true icon.
        assertEquals(R.mipmap.icon_parsing_true, resId(numOf(topic, "26 + 17")));
        // Option C was chosen but is wrong, so it gets the false icon.
        assertEquals(R.mipmap.icon_parsing_false, resId(numOf(topic, "41 + 23")));
        // Option B is right but was not chosen, so it keeps its letter instead of an icon.
        assertEquals("B", onMain(() -> ((android.widget.TextView) numOf(topic, "58 + 35")).getText().toString()));
        click(pa.tvTrueTopic);
        // The papers fragment may not exist until its tab is chosen, so the wait checks it for
        // null before reading its adapter.
        waitFor("my papers", () -> pa.zhenTiFragment != null && pa.zhenTiFragment.adapter != null && row(pa.zhenTiFragment.mRv, "2022年上海市七年级英语期末卷") != null);
        click(row(pa.zhenTiFragment.mRv, "2022年上海市七年级英语期末卷"));
        ParsingActivity parsing = started(ParsingActivity.class);
        // The paper has two topics, and the wait also checks that the answer line is shown.
        waitFor("the paper's topics", () -> parsing.adapter.getItemCount() == 2 && shows(parsing, "答案：C"));
    }

    @Test
    public void failedPullsLeavingAndRecreating() {
        // A copy-on-write list, because the listener may add from another thread while the test
        // thread reads it.
        java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.crash.CrashHandler.ExceptionListener appListener = app.crash.CrashHandler.listener;
        // The listener is a static field shared by the whole app; it is restored in finally so
        // later tests get the original back.
        app.crash.CrashHandler.listener = (thread, e) -> crashes.add(e);
        try {
            AppTest.loginAs("13800000003");
            MainActivity main = launch(MainActivity.class);
            click(main.findViewById(R.id.myself_btn_group));
            waitFor("the mine tab", () -> main.findViewById(R.id.myLianXi) != null);
            click(main.findViewById(R.id.myLianXi));
            android.content.Intent intent = startedIntent(PracticeActivity.class);
            // left at once, before its records come
            onMain(() -> Robolectric.buildActivity(PracticeActivity.class, intent).setup().pause().stop().destroy());
            ActivityController<PracticeActivity> screen = onMain(() -> Robolectric.buildActivity(PracticeActivity.class, intent).setup());
            MyPracticeFragment records = screen.get().practiceFragment;
            waitFor("ten records", () -> records.adapter != null && records.adapter.getData().size() == 10);
            // a load-more that fails ends, and the next one asks for the same page
            offline(() -> {
                loadMore(records.mSrl);
                // The failed call must still end the load-more, returning the refresh layout to
                // RefreshState.None.
                await("the failed load-more ended", () -> records.mSrl.getState() == RefreshState.None);
            });
            // With the backend back, the same load-more yields the eleventh record, so the failure
            // did not advance the page.
            loadMore(records.mSrl);
            waitFor("the eleventh record", () -> records.adapter.getData().size() == 11);
            // recreated (as on a rotation): one records tab, hidden behind my papers
            onMain(() -> screen.recreate());
            PracticeActivity pa = screen.get();
            waitFor("the records again", () -> pa.practiceFragment.adapter != null && pa.practiceFragment.adapter.getData().size() == 10);
            click(pa.tvTrueTopic);
            MyZhenTiFragment papers = pa.zhenTiFragment;
            waitFor("my papers", () -> papers.adapter != null && row(papers.mRv, "2021年上海市七年级数学期中卷") != null);
            // After switching to papers, no records fragment may remain visible. This catches a
            // duplicate left behind by recreation. count() is cast to long to match
            // assertEquals(long, long).
            assertEquals(0, (long) onMain(() -> pa.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MyPracticeFragment && !f.isHidden()).count()));
            offline(() -> {
                loadMore(papers.mSrl);
                await("the failed load-more ended", () -> papers.mSrl.getState() == RefreshState.None);
            });
            // A failed papers load-more leaves pageNo at 1.
            assertEquals(1, papers.pageNo);
            // a paper since taken down opens nothing; the next one opens its topics
            click(row(papers.mRv, "2021年上海市七年级数学期中卷"));
            // The first paper has been withdrawn, so clicking it opens nothing; the second click
            // should open ParsingActivity.
            click(row(papers.mRv, "2022年上海市七年级英语期末卷"));
            java.util.List<android.content.Intent> opened = new java.util.ArrayList<>();
            waitFor("the second paper's topics", () -> {
                // Drains every started-activity intent into opened, polling until one carries the
                // second paper's data.
                for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) opened.add(i);
                return opened.stream().anyMatch(i -> i.getStringExtra(ParsingActivity.EXTRA_DATA).contains("tp6"));
            });
            // Waits half a second so a late start from either click can still arrive. The check
            // then demands exactly one started activity across opened and anything still queued.
            Thread.sleep(500);
            assertEquals(1, opened.size() + (onMain(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null ? 0 : 1));
            assertEquals(java.util.Collections.emptyList(), crashes);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            app.crash.CrashHandler.listener = appListener;
        }
    }

    /** Runs the steps with the backend out of reach. */
    static void offline(Runnable steps) {
        // Saves the API base address and points it where calls fail. finally restores it even if a
        // step throws, so later steps and tests reach the backend again.
        String api = com.talrinex.common.Config.sApiUrl;
        com.talrinex.common.Config.sApiUrl = "http://127.0.0.1:9/app/";
        try {
            steps.run();
        } finally {
            com.talrinex.common.Config.sApiUrl = api;
        }
    }
}
