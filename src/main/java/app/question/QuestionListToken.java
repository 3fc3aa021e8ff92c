/*
 * Subclassing TypeToken keeps List<SelectBean> as a runtime Type, so Gson can build each element
 * as that model. Each instance also carries the OkHttp Callback it was given.
 */
package app.question;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.question.QuestionActivity;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 选择题列表的泛型类型
 */

public class QuestionListToken extends TypeToken<List<SelectBean>> {
    /**
     * Callback given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback callback;

    public QuestionListToken(Callback callback) {
        this.callback = callback;
    }
}
