/*
 * Drives the paper flow end to end under Robolectric against the test backend: filtering and
 * paging the paper list, answering a paper, submitting it, and then reading the answers and
 * parsing screens. Each test launches MainActivity, reaches screens through the tab buttons, and
 * polls with `waitFor` until the app's asynchronous loads show the expected data. Robolectric only
 * records the activities the app starts. `startedIntent` takes the intent from the application's
 * started-activity queue, and `started` builds and sets up that activity from it. The static
 * helpers below find rows, options and marks in view trees and are shared with the practice and
 * marking tests.
 */
package com.telvito.zhaojiajiao.question;

import static com.telvito.zhaojiajiao.AppTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvito.zhaojiajiao.AppTest;
import com.telvito.zhaojiajiao.MainActivity;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.question.paper.PapersFragment;
import com.telvito.zhaojiajiao.question.paper.QuestionFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Issue 10: the paper list, answering a paper, its answers and parsing (helpers shared with the practice tests). */
@RunWith(RobolectricTestRunner.class)
public class PaperJobsTest {

    @Before
    public void setUp() {
        // Runs before each test so the screens have a backend to load from.
        AppTest.startBackend();
    }


    @Test
    public void paperListFiltersAndPages() {
        MainActivity main = launch(MainActivity.class);
        QuestionFragment q = openPaperList(main);
        // The unfiltered first page holds ten papers, and one pull for more brings the total to
        // twelve.
        waitFor("a first page of ten papers", () -> q.paperListAdapter.getData().size() == 10 && shows(main, "2023年北京市中考数学真题"));
        loadMore(q.mSrl);
        waitFor("the second page", () -> q.paperListAdapter.getData().size() == 12);
        // Menu 0 filters by area. Picking an area reloads the list with only that area's papers,
        // here a single two-topic paper.
        pick(q, 0, "上海");
        waitFor("only Shanghai's paper", () -> q.paperListAdapter.getData().size() == 1 && shows(main, "2022年上海市七年级英语期末卷") && shows(main, "共2道题"));
        // Shanghai has no maths paper: the list shows its empty state
        pick(q, 3, "数学");
        // An empty result hides the refresh layout instead of showing zero rows, so visibility is
        // what marks the empty state.
        waitFor("暂无数据", () -> shows(main, "暂无数据") && q.mSrl.getVisibility() != View.VISIBLE);
        // Changing the area keeps the subject filter, which is why the result is Beijing's maths
        // papers. The absence of any Shanghai text shows that no stale row is left.
        pick(q, 0, "北京");
        waitFor("Beijing's maths papers, ten a page", () -> q.mSrl.getVisibility() == View.VISIBLE && q.paperListAdapter.getData().size() == 10 && !shows(main, "上海"));
        // Menu 2 narrows by paper type, and combined with the area and subject filters it matches
        // nothing.
        pick(q, 2, "期末");
        waitFor("no Beijing maths final", () -> q.mSrl.getVisibility() != View.VISIBLE);
        pick(q, 2, "中考真题");
        waitFor("Beijing's maths exam papers", () -> q.mSrl.getVisibility() == View.VISIBLE && q.paperListAdapter.getData().size() == 10);
        // Under all three filters there are eleven papers, so the second page adds one, whose
        // title starts with 2013.
        loadMore(q.mSrl);
        waitFor("the eleventh", () -> q.paperListAdapter.getData().size() == 11 && q.paperListAdapter.getData().get(10).getPaperTitle().startsWith("2013"));
        // A refresh drops the loaded pages and reloads page one, so the count goes back to ten.
        refresh(q.mSrl);
        waitFor("refreshed to the first page", () -> q.paperListAdapter.getData().size() == 10);
        // a menu reply without areas or years empties those two menus
        com.talrinex.data.model.PaperMenuListModel none = new com.talrinex.data.model.PaperMenuListModel();
        none.areaList = new ArrayList<>();
        none.yearList = new ArrayList<>();
        // showMenu updates the menu adapters, so it is called on the main thread.
        onMain(() -> q.showMenu(none));
        assertEquals(0, q.areaAdapter.getData().size() + q.yearAdapter.getData().size());
    }

    @Test
    public void answeringAPaper() {
        MainActivity main = launch(MainActivity.class);
        QuestionFragment q = openPaperList(main);
        waitFor("the Beijing paper", () -> row(q.mRv, "2023年北京市中考数学真题") != null);
        // not signed in yet: the app sends the visitor to sign in first
        click(row(q.mRv, "2023年北京市中考数学真题"));
        // Only the start request is awaited here; the login screen is never built. The test signs
        // in through the helper and taps the paper again.
        startedIntent(LoginActivity.class);
        AppTest.loginAs("13900000110");
        click(row(q.mRv, "2023年北京市中考数学真题"));
        QuestionActivity qa = started(QuestionActivity.class);
        // The counter reads position over total. The page check makes sure topic 1 is laid out
        // before its options are searched.
        waitFor("five topics", () -> "1/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 0) != null);
        // Topic 1 is answered A, which the answers screen later shows as wrong.
        click(option(page(qa.recyclerView, 0), "A"));
        click(qa.tvNext);
        waitFor("topic 2", () -> "2/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 1) != null);
        // Topic 2 gets both A and C ticked, which the answers screen later shows as right.
        click(option(page(qa.recyclerView, 1), "A"));
        click(option(page(qa.recyclerView, 1), "C"));
        // The answer card opens through the toolbar's menu item, invoked directly on the main
        // thread.
        onMain(() -> qa.toolbar.getMenu().performIdentifierAction(R.id.datika, 0));
        // Two of five means topics 1 and 2. The card also shows the paper's title.
        waitFor("the answer card with two of five answered", () -> qa.answerSheet.isShowing() && answered(qa.answerSheet.getContentView()) == 2
                && texts(qa.answerSheet.getContentView()).contains("2023年北京市中考数学真题"));
        // a number on the card goes to that topic: the composite one (a single-choice part and a fill-in part)
        click(row(qa.answerSheet.getContentView().findViewById(R.id.bottomPopRy), "4"));
        // Tapping a chip closes the card and jumps to that topic: chip 4 is adapter position 3.
        waitFor("topic 4", () -> !qa.answerSheet.isShowing() && "4/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 3) != null);
        // `option` takes the first matching row, so C answers the composite topic's single-choice
        // part.
        click(option(page(qa.recyclerView, 3), "C"));
        click(qa.tvNext);
        // The commit button is visible only on the last topic.
        waitFor("the last topic with 提交", () -> "5/5".equals(qa.tvNum.getText().toString()) && qa.tvCommit.getVisibility() == View.VISIBLE);
        click(qa.tvCommit);
        waitFor("the commit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirmation is the latest dialog Robolectric has seen shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("题目已经做完，是否提交？"));
        click(confirm.findViewById(R.id.tvOk));
        // Confirming starts AnswerActivity, which is built here from the recorded intent.
        AnswerActivity answers = started(AnswerActivity.class);
        // the answers passed in: topic 1 wrong, topic 2 right, the rest unanswered
        waitFor("five numbered answers", () -> texts(answers.recyclerView).equals(Arrays.asList("1", "2", "3", "4", "5")));
        // Each answer row's background drawable encodes its result: error for topic 1, checked for
        // topic 2, normal for topic 3.
        assertEquals(R.drawable.shape_round_answer_error, resId(answers.recyclerView.getChildAt(0).findViewById(R.id.tvAnswer)));
        assertEquals(R.drawable.shape_round_answer_checked, resId(answers.recyclerView.getChildAt(1).findViewById(R.id.tvAnswer)));
        assertEquals(R.drawable.shape_round_answer_normal, resId(answers.recyclerView.getChildAt(2).findViewById(R.id.tvAnswer)));
        // Tapping an answer row opens the parsing screen; topic 1's right answer reads B.
        click(answers.recyclerView.getChildAt(0));
        ParsingActivity parsing = started(ParsingActivity.class);
        waitFor("topic 1's parsing", () -> page(parsing.recyclerView, 0) != null && shows(parsing, "答案：B"));
        View p1 = page(parsing.recyclerView, 0);
        // The option showing -3 (the one the user chose) gets the wrong icon, and the option
        // showing 3 gets the right icon.
        assertEquals(R.mipmap.icon_parsing_false, resId(numOf(p1, "-3")));
        assertEquals(R.mipmap.icon_parsing_true, resId(numOf(p1, "3")));
        // An option neither chosen nor right keeps its key, here C.
        assertEquals("C", onMain(() -> ((TextView) numOf(p1, "1/3")).getText().toString()));
        // Topic 4 is scrolled into view to check that its part shows the right answer C.
        onMain(() -> parsing.recyclerView.smoothScrollToPosition(3));
        waitFor("topic 4's parsing", () -> page(parsing.recyclerView, 3) != null && texts(page(parsing.recyclerView, 3)).toString().contains("正确答案：C"));
    }

    @Test
    public void answerCardEarlyAndAFailedSubmit() {
        // Signing in before launch means tapping the paper opens the question screen directly.
        AppTest.loginAs("13900000113");
        MainActivity main = launch(MainActivity.class);
        tapBeijingPaper(main);
        // Only the intent is taken, so the activity can be built and the card requested within one
        // main-thread step, before any topics have loaded.
        Intent intent = startedIntent(QuestionActivity.class);
        // the answer card, tapped before the topics have come, waits for them
        QuestionActivity qa = onMain(() -> {
            QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
            a.toolbar.getMenu().performIdentifierAction(R.id.datika, 0);
            return a;
        });
        // Checked at once after setup, while the topics' request is still pending.
        assertFalse(qa.answerSheet.isShowing());
        waitFor("five topics", () -> "1/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 0) != null);
        click(option(page(qa.recyclerView, 0), "A"));
        onMain(() -> qa.toolbar.getMenu().performIdentifierAction(R.id.datika, 0));
        waitFor("the answer card", () -> qa.answerSheet.isShowing());
        // Chip 5 jumps straight to the last topic, passing the unanswered ones.
        click(row(qa.answerSheet.getContentView().findViewById(R.id.bottomPopRy), "5"));
        waitFor("the last topic with 提交", () -> "5/5".equals(qa.tvNum.getText().toString()) && qa.tvCommit.getVisibility() == View.VISIBLE);
        click(qa.tvCommit);
        waitFor("the commit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the network fails as the paper is sent: the answers still come up
        String api = com.talrinex.common.Config.sApiUrl;
        com.talrinex.common.Config.sApiUrl = "http://127.0.0.1:9/app/";
        try {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
            AnswerActivity answers = started(AnswerActivity.class);
            // Only the row count is checked: the answers screen lists all five topics even though
            // the send did not go through.
            waitFor("five numbered answers", () -> texts(answers.recyclerView).size() == 5);
        } finally {
            com.talrinex.common.Config.sApiUrl = api;
        }
    }

    /**
     * Issue 29: an option ticked and unticked again leaves a multiple-choice answer; a composite topic bound again (a
     * redraw of the row it keeps) shows its parts once, here and in the parsing.
     */
    @Test
    public void anUntickedOptionLeavesTheAnswerAndPartsShowOnceWhenBoundAgain() {
        // Each test signs in with its own account, so its answers stay apart from other tests'
        // answers.
        AppTest.loginAs("13900000114");
        MainActivity main = launch(MainActivity.class);
        tapBeijingPaper(main);
        QuestionActivity qa = started(QuestionActivity.class);
        waitFor("five topics", () -> "1/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 0) != null);
        click(qa.tvNext);
        waitFor("topic 2", () -> "2/5".equals(qa.tvNum.getText().toString()) && page(qa.recyclerView, 1) != null);
        // A, then C twice: the second tap on C unticks it, leaving topic 2's answer as A alone.
        for (String key : new String[]{"A", "C", "C"}) click(option(page(qa.recyclerView, 1), key));
        // Jumps directly to position 4, topic 5, which is the composite topic rebound below.
        onMain(() -> qa.recyclerView.scrollToPosition(4));
        waitFor("topic 5", () -> page(qa.recyclerView, 4) != null && qa.tvCommit.getVisibility() == View.VISIBLE);
        click(option(page(qa.recyclerView, 4), "B"));
        // Binding the same holder again must not append its parts a second time; the counts below
        // would double if it did.
        View topic = bindAgain(qa.recyclerView, 4);
        // two parts of three options each, and no option list of the topic itself
        assertEquals(1, count(topic, "(1) 三角形的内角和是（ ）"));
        assertEquals(1, count(topic, "180°"));
        // Each of the two parts has an option keyed A, giving two. A third would mean the topic's
        // own option list was shown as well.
        assertEquals(2, count(topic, "A"));
        click(qa.tvCommit);
        waitFor("the commit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        AnswerActivity answers = started(AnswerActivity.class);
        // Child count is used here instead of texts, since only the number of rows matters.
        waitFor("five numbered answers", () -> answers.recyclerView.getChildCount() == 5);
        // topic 2 was left with A alone: wrong
        assertEquals(R.drawable.shape_round_answer_error, resId(answers.recyclerView.getChildAt(1).findViewById(R.id.tvAnswer)));
        // Position 3 is topic 4, the composite topic whose parsing is rebound below.
        click(answers.recyclerView.getChildAt(3));
        ParsingActivity parsing = started(ParsingActivity.class);
        waitFor("topic 4's parsing", () -> page(parsing.recyclerView, 3) != null && count(page(parsing.recyclerView, 3), "正确答案：C") == 1);
        View parsed = bindAgain(parsing.recyclerView, 3);
        assertEquals(1, count(parsed, "(1) b 的值是（ ）"));
        assertEquals(1, count(parsed, "正确答案：C"));
    }

    /** Binds the row's own holder again through the adapter, as a list does when it redraws a row. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View bindAgain(RecyclerView rv, int position) {
        // Rebinds through the adapter using the holder the list already keeps for the position, as
        // a redraw reuses a row. The position must already be laid out, because the holder lookup
        // finds no holder for rows off screen.
        onMain(() -> ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(rv.findViewHolderForAdapterPosition(position), position));
        return page(rv, position);
    }

    /** How many visible texts under the view contain the text. */
    static int count(View v, String text) {
        // Matching is by substring, so "A" counts every text that contains a capital A, not only
        // the option keys.
        return onMain(() -> (int) texts(v).stream().filter(t -> t.contains(text)).count());
    }

    public static View page(RecyclerView rv, int position) {
        // read on the main thread, where the list lays its pages out
        return onMain(() -> {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
            // between a change of the list and its next layout the holder has no adapter position: the page shown still stands
            return h == null ? rv.getLayoutManager().findViewByPosition(position) : h.itemView;
        });
    }

    /** The option row with the key under the page's option lists (a composite topic's first). */
    public static View option(View page, String key) {
        // Polls until some number view shows exactly the key, because option rows may not be bound
        // yet. It returns the content view beside that number, which is what the tests tap to tick
        // the option.
        List<View> all = new ArrayList<>();
        waitFor("option " + key, () -> {
            all.clear();
            collect(page, R.id.tv_num, all);
            all.removeIf(v -> !key.equals(((TextView) v).getText().toString()));
            return !all.isEmpty();
        });
        // With several matches, the first in depth-first tree order wins.
        return ((View) all.get(0).getParent()).findViewById(R.id.tv_content);
    }

    public static void collect(View v, int id, List<View> out) {
        // Depth-first in child order, and the view itself is included, so matches come out in
        // layout order.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** Opens the paper list and taps the Beijing paper. */
    static void tapBeijingPaper(MainActivity main) {
        QuestionFragment q = openPaperList(main);
        waitFor("the Beijing paper", () -> row(q.mRv, "2023年北京市中考数学真题") != null);
        click(row(q.mRv, "2023年北京市中考数学真题"));
    }

    public static QuestionFragment openPaperList(MainActivity main) {
        // The question tab is opened first, and the paper list is reached only once its practice
        // fragment exists and the papers button is tapped.
        click(main.findViewById(R.id.shiti_btn_group));
        waitFor("papers tab", () -> papers(main) != null && papers(main).practiceFragment != null);
        click(papers(main).tvTrueTopic);
        // At least one row must be loaded, so the returned fragment's adapter and list are ready
        // for use.
        waitFor("paper rows", () -> papers(main).questionFragment != null && papers(main).questionFragment.paperListAdapter != null
                && papers(main).questionFragment.paperListAdapter.getData().size() > 0);
        return papers(main).questionFragment;
    }

    /** Opens the filter menu at the index and taps its item with the text. */
    public static void pick(QuestionFragment q, int menu, String item) {
        // Tapping the tab at the index opens its menu; menuViews holds that menu's list at the
        // same index.
        click(q.dropDownMenu.tabMenuView.getChildAt(menu));
        RecyclerView rv = (RecyclerView) q.menuViews.get(menu);
        waitFor(item + " in menu " + menu, () -> row(rv, item) != null);
        click(row(rv, item));
        // The pick is done when the menu has closed and the tab shows the picked text.
        waitFor("the menu closed with " + item, () -> !q.dropDownMenu.isShowing() && texts(q.dropDownMenu.tabMenuView).contains(item));
    }

    /** The innermost list row under the view that shows the text. */
    public static View row(View v, String text) {
        // Hidden views and everything under them are skipped.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Children are searched before the view itself, so the deepest matching row wins. For
        // example, a section row in a chapter row's nested list is returned rather than the
        // chapter row.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        // A view counts only if it is a direct child of a RecyclerView and one of its texts equals
        // the given text.
        return v.getParent() instanceof RecyclerView && texts(v).contains(text) ? v : null;
    }

    public static PapersFragment papers(MainActivity main) {
        // Returns the first attached PapersFragment, or null before the tab has created it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof PapersFragment) return (PapersFragment) f;
        return null;
    }

    /** Pulls the list up for its next page once the layout is at rest. */
    public static void loadMore(SmartRefreshLayout srl) {
        // Waits for the None state so that no refresh or load is in progress. autoLoadMore returns
        // false when it does not start, which fails the assert.
        waitFor("the list at rest", () -> srl.getState() == RefreshState.None);
        assertTrue(onMain(() -> srl.autoLoadMore()));
    }

    public static int resId(View v) {
        // Reads through the Robolectric shadow which resource the background was created from.
        // Views without a background give 0.
        return v.getBackground() == null ? 0 : Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The number view (key or mark) of the option row that shows the content. */
    public static View numOf(View page, String content) {
        List<View> all = new ArrayList<>();
        waitFor("option " + content, () -> {
            all.clear();
            collect(page, R.id.tv_content, all);
            // Content is trimmed before the exact match, so spaces around an option's text do not
            // stop it from matching.
            all.removeIf(v -> !content.equals(((TextView) v).getText().toString().trim()));
            return !all.isEmpty();
        });
        // Returns the number view next to the content; its background carries the right or wrong
        // mark.
        return ((View) all.get(0).getParent()).findViewById(R.id.tv_num);
    }

    /** The chips on the card drawn as answered (white text). */
    public static int answered(View card) {
        List<View> chips = new ArrayList<>();
        // Chips are judged by text colour alone, and only chips present in the laid-out tree are
        // counted.
        collect(card, R.id.tvAnswer, chips);
        return (int) chips.stream().filter(c -> ((TextView) c).getCurrentTextColor() == Color.WHITE).count();
    }

    /** Waits for the app to start the activity (skipping other starts) and returns its intent. */
    public static Intent startedIntent(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            // Drains the whole queue on each poll and keeps the last start of the class. Starts of
            // other classes are consumed here and cannot be found by a later wait.
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static <A extends Activity> A started(Class<A> cls) {
        Intent intent = startedIntent(cls);
        // Builds a new instance from the intent and takes it through setup to resumed on the main
        // thread.
        return onMain(() -> Robolectric.buildActivity(cls, intent).setup().get());
    }
}
