package app.question;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.question.QuestionActivity;

import g.i.d.b0.a;

import java.util.List;

/**
 * 选择题列表的泛型类型
 */

public class QuestionListLoader extends a<List<SelectBean>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final QuestionActivity.Listener listener;

    public QuestionListLoader(QuestionActivity.Listener listener) {
        this.listener = listener;
    }
}
