/*
 * Checks, without opening any screen, how the single- and multiple-choice parsing adapters mark
 * each option row and how the answer card popup counts answered topics. Each adapter gets
 * generated options keyed A, B, C and so on, a right answer and the user's answer. `marks` lays
 * the adapter out in a bare RecyclerView on the main thread and reads each row back as a right or
 * wrong icon, or else as the key text. The card test fills topics with answers and counts the
 * white chips through the shared `answered` helper.
 */
package com.telvito.zhaojiajiao.question;

import static com.telvito.zhaojiajiao.AppTest.onMain;
import static com.telvito.zhaojiajiao.question.PaperJobsTest.answered;
import static com.telvito.zhaojiajiao.question.PaperJobsTest.resId;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.ParsingAnswerMultiAdapter;
import com.telvito.zhaojiajiao.adapter.ParsingAnswerSingleAdapter;

import app.ui.popup.AnswerCardPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the parsing screens mark options, and what the answer card counts as answered. */
@RunWith(RobolectricTestRunner.class)
public class MarkingRulesTest {

    @Test
    public void singleChoiceMarksByExactMatch() {
        // Right answer B, user answer A: A gets the wrong icon, B gets the right icon, and C keeps
        // its key. The fourth adapter argument is empty in every case here.
        assertEquals(Arrays.asList("false", "true", "C"), marks(new ParsingAnswerSingleAdapter(options(3), "B", "A", "")));
        // When the user's answer is right, only the chosen B is marked and the other rows keep
        // their keys as text.
        assertEquals(Arrays.asList("A", "true", "C"), marks(new ParsingAnswerSingleAdapter(options(3), "B", "B", "")));
        // unanswered: nothing is marked
        assertEquals(Arrays.asList("A", "B", "C"), marks(new ParsingAnswerSingleAdapter(options(3), "B", "", "")));
    }

    @Test
    public void multipleChoiceMarksByContainment() {
        // Answers are JSON arrays of keys here. The user picked A and B against the right A and C,
        // so A gets the right icon and B the wrong one. C, which the user missed, keeps its plain
        // key like D, unlike the all-right case below, where the unmarked rows show empty text.
        assertEquals(Arrays.asList("true", "false", "C", "D"), marks(new ParsingAnswerMultiAdapter(options(4), "[\"A\",\"C\"]", "[\"A\",\"B\"]", "")));
        // all right: only the right options get the mark
        assertEquals(Arrays.asList("true", "", "true", ""), marks(new ParsingAnswerMultiAdapter(options(4), "[\"A\",\"C\"]", "[\"A\",\"C\"]", "")));
    }

    @Test
    public void answerCardCountsTopicsWithAnAnswer() {
        // Four topics: a single answer, an empty string, a multiple answer and null. The assert
        // expects 2, so both empty and null read as unanswered.
        List<SelectOptionsListBean> topics = new ArrayList<>();
        for (String mine : new String[]{"B", "", "[\"A\",\"C\"]", null}) {
            SelectOptionsListBean t = new SelectOptionsListBean();
            t.setMyAnswer(mine);
            topics.add(t);
        }
        // The popup is built and its chip list forced through measure and layout on the main
        // thread, so the chip rows exist in the tree before `answered` reads them.
        View card = onMain(() -> {
            AnswerCardPopup popup = new AnswerCardPopup(RuntimeEnvironment.getApplication());
            popup.setData(topics);
            RecyclerView chips = popup.getContentView().findViewById(R.id.bottomPopRy);
            chips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
            chips.layout(0, 0, 1000, 1000);
            return popup.getContentView();
        });
        // Text colours are read on the main thread as well, where the views were laid out.
        assertEquals(2, (int) onMain(() -> answered(card)));
    }

    /**
     * Builds n options keyed by consecutive capitals starting at A, so 3 gives A, B and C with
     * values "option 0" to "option 2".
     */
    static List<SelectBean> options(int n) {
        List<SelectBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            SelectBean b = new SelectBean();
            b.setKey("" + (char) ('A' + i));
            b.setValue("option " + i);
            list.add(b);
        }
        return list;
    }

    /** Each option row's mark: "true"/"false" for the right/wrong icon, else the number's text. */
    static List<String> marks(RecyclerView.Adapter<?> adapter) {
        // Attaches the adapter to a fresh vertical list sized 1000 by 5000, tall enough for the
        // few rows here to be created. It then reads each child's number view in child order.
        return onMain(() -> {
            RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
            rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
            rv.setAdapter(adapter);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1000, 5000);
            List<String> out = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView num = rv.getChildAt(i).findViewById(R.id.tv_num);
                // resId gives 0 when the view has no background, so a row without an icon falls
                // through to its text.
                int mark = resId(num);
                out.add(mark == R.mipmap.icon_parsing_true ? "true" : mark == R.mipmap.icon_parsing_false ? "false" : num.getText().toString());
            }
            return out;
        });
    }
}
