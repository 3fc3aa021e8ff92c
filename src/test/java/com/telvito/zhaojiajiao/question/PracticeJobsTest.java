/*
 * Drives the knowledge-point practice flow under Robolectric against the test backend. It covers
 * the practice tabs with their chapter, section and point tree, practising a point in
 * StartPracticeActivity, and the records kept under my practice. It reuses PaperJobsTest's helpers
 * for rows, options, marks and started activities. It adds its own helpers for the practice tab
 * and its child fragments, list dialogs and the answer card popup. Tests that submit answers each
 * sign in with their own account, and `myPractice` counts the records of that account.
 */
package com.telvito.zhaojiajiao.question;

import static com.telvito.zhaojiajiao.AppTest.*;
import static com.telvito.zhaojiajiao.question.PaperJobsTest.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.question.practice.PracticeChildFragment;
import com.telvito.zhaojiajiao.question.practice.PracticeFragment;
import com.telvito.zhaojiajiao.question.practice.StartPracticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PracticeJobsTest {

    @Before
    public void setUp() {
        // Runs before each test so the screens have a backend to load from.
        AppTest.startBackend();
    }

    @Test
    public void practiceTabsAndKnowledgeTree() {
        MainActivity main = launch(MainActivity.class);
        PracticeFragment pf = openPractice(main);
        // The two school-level tabs, read from the tab layout's texts in order.
        assertEquals(java.util.Arrays.asList("小学", "初中"), texts(pf.tabLayout));
        PracticeChildFragment c0 = child(pf, 0);
        // The first tab opens on its default book.
        assertEquals("人教版三年级上册", c0.tvValue.getText().toString());
        // Chapter, section and point rows all appear in nested lists under one list, and `row`
        // returns the deepest match.
        click(row(c0.recyclerView, "第一章 万以内的加法和减法"));
        waitFor("its section", () -> row(c0.recyclerView, "1.1 两位数加减两位数") != null);
        click(row(c0.recyclerView, "1.1 两位数加减两位数"));
        waitFor("its points with their buttons", () -> row(c0.recyclerView, "进位加法") != null && row(c0.recyclerView, "退位减法") != null);
        // not signed in: 练习 sends the visitor to sign in
        click(row(c0.recyclerView, "进位加法").findViewById(R.id.tvLianXi));
        startedIntent(LoginActivity.class);
        // collapsed and opened again
        click(row(c0.recyclerView, "第一章 万以内的加法和减法"));
        // Collapsing removes the section row from the tree, so `row` no longer finds it.
        waitFor("the chapter collapsed", () -> row(c0.recyclerView, "1.1 两位数加减两位数") == null);
        click(row(c0.recyclerView, "第一章 万以内的加法和减法"));
        waitFor("its section again", () -> row(c0.recyclerView, "1.1 两位数加减两位数") != null);
        // the other book of the tab: no knowledge points yet
        click(c0.tvValue);
        pickInList("部编版三年级上册");
        // After the switch, the tree's adapter holds no data at all.
        waitFor("an empty tree", () -> "部编版三年级上册".equals(c0.tvValue.getText().toString()) && c0.listAdapter.getData().isEmpty());
        // The second tab's child fragment is found by its position field once its view exists.
        click(pf.tabLayout.getTabAt(1).view);
        waitFor("the other tab's tree", () -> child(pf, 1) != null && row(child(pf, 1).recyclerView, "第一章 有理数") != null);
        // its second subject (英语) has no books yet: the maths book is the tab's only choice
        assertEquals("人教版七年级上册", child(pf, 1).tvValue.getText().toString());
    }

    @Test
    public void practisingAPoint() {
        AppTest.loginAs("13900000111");
        MainActivity main = launch(MainActivity.class);
        StartPracticeActivity sp = practise(main);
        RecyclerView topics = sp.findViewById(R.id.questionRy);
        android.widget.TextView num = sp.findViewById(R.id.tvNum);
        // Topic 1 is answered B.
        click(option(page(topics, 0), "B"));
        // a swipe to the left flings on to topic 2
        onMain(() -> {
            // A synthetic left swipe of seven events 10 ms apart. It starts with a down and ends
            // with an up, and moves from 90% to 30% of the list's width (0.9 minus 0.1 per step)
            // at half its height.
            long t = android.os.SystemClock.uptimeMillis();
            float w = topics.getWidth(), y = topics.getHeight() / 2f;
            for (int i = 0; i <= 6; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                topics.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, w * (0.9f - i * 0.1f), y, 0));
            }
        });
        // The scroll settles over time, so the check polls until page 2 exists and the counter
        // reads 2/10.
        await("topic 2", () -> page(topics, 1) != null && "2/10".equals(onMain(() -> num.getText().toString())));
        // C is ticked before B, and that order is kept in the stored answer.
        click(option(page(topics, 1), "C"));
        click(option(page(topics, 1), "B"));
        click(sp.findViewById(R.id.tv_next));
        // the fill-in topic is left blank
        waitFor("topic 3", () -> page(topics, 2) != null && "3/10".equals(num.getText().toString()));
        click(sp.findViewById(R.id.tv_next));
        waitFor("the last topic", () -> page(topics, 3) != null && sp.findViewById(R.id.tvCommit).getVisibility() == View.VISIBLE);
        // The last topic is answered A.
        click(option(page(topics, 3), "A"));
        click(sp.findViewById(R.id.tvCommit));
        waitFor("the commit popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(texts(popup.getWindow().getDecorView()).contains("题目已经做完，是否提交？"));
        // Cancelling keeps the practice screen open so the card can be checked first.
        click(popup.findViewById(R.id.tvCancel));
        // the answer card counts the two choice topics answered (the composite topic's part is not its own answer) and goes back to topic 2
        onMain(() -> ((androidx.appcompat.widget.Toolbar) sp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.datika, 0));
        // card() is the latest popup the application has shown, so it is null until the card first
        // opens.
        waitFor("the answer card", () -> card() != null && card().isShowing() && answered(card().getContentView()) == 2);
        // Chip 2 returns to topic 2. The card is then opened again to jump to chip 4, the last
        // topic.
        click(row(card().getContentView(), "2"));
        waitFor("topic 2 again", () -> !card().isShowing() && "2/10".equals(num.getText().toString()));
        onMain(() -> ((androidx.appcompat.widget.Toolbar) sp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.datika, 0));
        waitFor("the card again", () -> card().isShowing());
        click(row(card().getContentView(), "4"));
        waitFor("the last topic again", () -> sp.findViewById(R.id.tvCommit).getVisibility() == View.VISIBLE);
        click(sp.findViewById(R.id.tvCommit));
        // The same dialog object is shown again, so its own isShowing is polled.
        waitFor("the commit popup again", () -> popup.isShowing());
        click(popup.findViewById(R.id.tvOk));
        AnswerActivity answers = started(AnswerActivity.class);
        // The answers screen lists four rows: the two choice topics as wrong and the blank fill-in
        // as normal.
        waitFor("four answers, both choices wrong", () -> texts(answers.recyclerView).size() == 4);
        assertEquals(R.drawable.shape_round_answer_error, resId(answers.recyclerView.getChildAt(0).findViewById(R.id.tvAnswer)));
        assertEquals(R.drawable.shape_round_answer_error, resId(answers.recyclerView.getChildAt(1).findViewById(R.id.tvAnswer)));
        assertEquals(R.drawable.shape_round_answer_normal, resId(answers.recyclerView.getChildAt(2).findViewById(R.id.tvAnswer)));
        // Submitting finishes the practice screen.
        assertTrue(sp.isFinishing());
        // each topic's answer was sent under that topic: the server keeps them as my practice
        assertEquals(java.util.Map.of("tk1", "B", "tk2", "[\"C\",\"B\"]", "tk3", "", "tk4", "A"), myPractice(main, 4));
    }

    @Test
    public void anAnswerGoesOnlyWithItsTopic() {
        AppTest.loginAs("13900000112");
        MainActivity main = launch(MainActivity.class);
        StartPracticeActivity sp = practise(main);
        click(option(page(sp.findViewById(R.id.questionRy), 0), "B"));
        android.widget.TextView num = sp.findViewById(R.id.tvNum);
        // the answer card leads to topic 3, which is left blank and passed with 下一题
        onMain(() -> ((androidx.appcompat.widget.Toolbar) sp.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.datika, 0));
        waitFor("the answer card", () -> card() != null && card().isShowing());
        click(row(card().getContentView(), "3"));
        waitFor("topic 3", () -> !card().isShowing() && "3/10".equals(num.getText().toString()));
        click(sp.findViewById(R.id.tv_next));
        waitFor("the last topic", () -> sp.findViewById(R.id.tvCommit).getVisibility() == View.VISIBLE);
        // Only topic 3, passed with the next button, is recorded, and its answer is empty. Topic
        // 1's B, left behind when the card jumped away, is not recorded.
        assertEquals(java.util.Map.of("tk3", ""), myPractice(main, 1));
    }

    /** Opens the first point's practice, 进位加法, from the practice tab, at its first topic. */
    static StartPracticeActivity practise(MainActivity main) {
        // Expands the first chapter, then its section, then taps the practice button inside the
        // first point's row.
        PracticeChildFragment c0 = child(openPractice(main), 0);
        click(row(c0.recyclerView, "第一章 万以内的加法和减法"));
        waitFor("its section", () -> row(c0.recyclerView, "1.1 两位数加减两位数") != null);
        click(row(c0.recyclerView, "1.1 两位数加减两位数"));
        waitFor("its points", () -> row(c0.recyclerView, "进位加法") != null);
        click(row(c0.recyclerView, "进位加法").findViewById(R.id.tvLianXi));
        StartPracticeActivity sp = started(StartPracticeActivity.class);
        // Ready once the counter reads 1/10 and the first topic's text is on screen.
        waitFor("the point's first topic", () -> page(sp.findViewById(R.id.questionRy), 0) != null
                && "1/10".equals(((android.widget.TextView) sp.findViewById(R.id.tvNum)).getText().toString()) && shows(sp, "38 + 47"));
        return sp;
    }

    /** The answers my practice lists by topic, once it lists the count given. */
    static java.util.Map<String, String> myPractice(MainActivity main, int count) {
        // Goes through the mine tab to the practice records, which leaves the app on that screen.
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> main.findViewById(R.id.myLianXi) != null);
        click(main.findViewById(R.id.myLianXi));
        com.telvito.zhaojiajiao.my.mypractice.PracticeActivity mine = started(com.telvito.zhaojiajiao.my.mypractice.PracticeActivity.class);
        // Waits for exactly the given number of records, so extra or missing records time out
        // instead of returning.
        waitFor(count + " records", () -> mine.practiceFragment.adapter != null && mine.practiceFragment.adapter.getData().size() == count);
        // Collectors.toMap throws on a repeated key, so two records for one topic fail the test.
        return mine.practiceFragment.adapter.getData().stream()
                .collect(java.util.stream.Collectors.toMap(r -> r.getTopicId(), r -> r.getAnswer()));
    }

    /** Issue 29: an open chapter and an open section stay open when their rows are bound again. */
    @Test
    public void openRowsStayOpenWhenBoundAgain() {
        MainActivity main = launch(MainActivity.class);
        PracticeChildFragment c0 = child(openPractice(main), 0);
        View chapter = row(c0.recyclerView, "第一章 万以内的加法和减法");
        click(chapter);
        waitFor("its section", () -> row(c0.recyclerView, "1.1 两位数加减两位数") != null);
        // Rebinds the chapter's holder at its current adapter position, read on the main thread.
        bindAgain(c0.recyclerView, onMain(() -> c0.recyclerView.getChildAdapterPosition(chapter)));
        await("the section still shown", () -> row(c0.recyclerView, "1.1 两位数加减两位数") != null);
        View section = onMain(() -> row(c0.recyclerView, "1.1 两位数加减两位数"));
        click(section);
        waitFor("its points", () -> row(c0.recyclerView, "进位加法") != null);
        // Sections sit in a list nested inside the chapter row, so the section is rebound through
        // that inner list.
        RecyclerView sections = (RecyclerView) section.getParent();
        bindAgain(sections, onMain(() -> sections.getChildAdapterPosition(section)));
        await("the points still shown", () -> row(c0.recyclerView, "进位加法") != null);
    }

    /** Issue 29: in a record answered wholly right, an option outside the answer shows no mark, also in a row drawn before for a right one. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aWhollyRightRecordMarksOnlyItsAnswer() {
        AppTest.loginAs("13900000115");
        MainActivity main = launch(MainActivity.class);
        StartPracticeActivity sp = practise(main);
        RecyclerView topics = sp.findViewById(R.id.questionRy);
        android.widget.TextView num = sp.findViewById(R.id.tvNum);
        // Topic 1 is skipped. Topic 2 gets A and B ticked, the answer this record treats as wholly
        // right, and moving on records it.
        click(sp.findViewById(R.id.tv_next));
        waitFor("topic 2", () -> page(topics, 1) != null && "2/10".equals(num.getText().toString()));
        click(option(page(topics, 1), "A"));
        click(option(page(topics, 1), "B"));
        click(sp.findViewById(R.id.tv_next));
        waitFor("topic 3", () -> "3/10".equals(num.getText().toString()));
        click(main.findViewById(R.id.myself_btn_group));
        waitFor("the mine tab", () -> main.findViewById(R.id.myLianXi) != null);
        click(main.findViewById(R.id.myLianXi));
        com.telvito.zhaojiajiao.my.mypractice.PracticeActivity mine = started(com.telvito.zhaojiajiao.my.mypractice.PracticeActivity.class);
        // The record is matched by a fragment of its text, not by a full text.
        waitFor("the record", () -> mine.practiceFragment.adapter != null && texts(mine.practiceFragment.mRv).stream().anyMatch(t -> t.contains("需要进位")));
        click(rowOf(mine.practiceFragment.mRv, "需要进位"));
        com.telvito.zhaojiajiao.my.mypractice.PracticeHistoryDetailActivity detail = started(com.telvito.zhaojiajiao.my.mypractice.PracticeHistoryDetailActivity.class);
        waitFor("its options", () -> page(detail.recyclerView, 0) != null && shows(detail, "41 + 23"));
        // The record's option list is nested inside its first page.
        RecyclerView options = page(detail.recyclerView, 0).findViewById(R.id.ryItem);
        View key = onMain(() -> options.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_num));
        // Position 0, option A, is part of the right answer and shows the right icon.
        assertEquals(R.mipmap.icon_parsing_true, resId(key));
        // the row drawn for A drawn again for C, as a list reuses a row
        onMain(() -> ((RecyclerView.Adapter) options.getAdapter()).bindViewHolder(options.findViewHolderForAdapterPosition(0), 2));
        // Rebinding for C, which is outside the answer, must clear both the icon background, back
        // to 0, and the key text left over from A.
        assertEquals(0, resId(key));
        assertEquals("", onMain(() -> ((android.widget.TextView) key).getText().toString()));
    }

    static android.widget.PopupWindow card() {
        // Taken from the application's shadow, so any later popup replaces the card as the result.
        return onMain(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    static PracticeFragment openPractice(MainActivity main) {
        click(main.findViewById(R.id.shiti_btn_group));
        // Ready when the practice fragment has both of its tabs.
        waitFor("the practice tab", () -> papers(main) != null && papers(main).practiceFragment != null && papers(main).practiceFragment.tabs.size() == 2);
        PracticeFragment pf = papers(main).practiceFragment;
        waitFor("the first tab's tree", () -> child(pf, 0) != null && row(child(pf, 0).recyclerView, "第一章 万以内的加法和减法") != null);
        return pf;
    }

    static void pickInList(String text) {
        waitFor("the list popup with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        onMain(() -> {
            // The first ListView found depth-first in the dialog is taken as the book list.
            android.widget.ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class);
            for (int i = 0; i < list.getChildCount(); i++)
                if (texts(list.getChildAt(i)).contains(text)) list.performItemClick(list.getChildAt(i), i, i);
        });
    }

    static <T extends View> T find(View v, Class<T> cls) {
        // Depth-first and the view itself first, returning the first view of the class or null.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T t = find(((android.view.ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    static PracticeChildFragment child(PracticeFragment pf, int position) {
        for (androidx.fragment.app.Fragment f : pf.getChildFragmentManager().getFragments())
            if (f instanceof PracticeChildFragment && ((PracticeChildFragment) f).position == position && f.getView() != null) return (PracticeChildFragment) f;
        return null;
    }
}
