package app.question;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.question.QuestionActivity;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 选择题列表的泛型类型
 */

public class QuestionListLoader extends TypeToken<List<SelectBean>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback listener;

    public QuestionListLoader(Callback listener) {
        this.listener = listener;
    }
}
