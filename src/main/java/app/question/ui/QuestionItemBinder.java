/*
 * Ties one question's option list to the question adapter: when an option is clicked, the click is
 * forwarded together with the context captured at construction.
 */
package app.question.ui;

import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.adapter.StartQuestionAdapter;
import com.telvito.zhaojiajiao.adapter.StartQuestionItemAdapter;

import java.util.List;

public final class QuestionItemBinder implements StartQuestionItemAdapter.ItemClickListener {
    public final StartQuestionAdapter questionAdapter;
    public final StartQuestionItemAdapter itemAdapter;
    public final MultiItem multiItem;
    public final SelectOptionsListBean options;
    /**
     * Fixed at construction and not re-read when the click happens.
     */
    public final int position;

    public QuestionItemBinder(StartQuestionAdapter questionAdapter, StartQuestionItemAdapter itemAdapter, MultiItem multiItem, SelectOptionsListBean options, int position) {
        this.questionAdapter = questionAdapter;
        this.itemAdapter = itemAdapter;
        this.multiItem = multiItem;
        this.options = options;
        this.position = position;
    }

    @Override
    public final void onItemClick(
            String optionId, String optionContent,
            int branchGroup, List selectedItem) {
        // Adds the captured adapters, item, options and position to the click's option id,
        // content, branch group and selection list, and hands all of them to updateAnswer
        // unchanged.
        questionAdapter.updateAnswer(itemAdapter, multiItem,
                options, position, optionId, optionContent,
                branchGroup, selectedItem);
    }
}
