/*
 * Subclassing TypeToken keeps List<MyPracticeListModel> as a runtime Type, so Gson can build each
 * element as that model. Each instance also carries the OkHttp Callback it was given.
 */
package app.mypractice.loader;

import com.talrinex.data.model.MyPracticeListModel;
import com.telvito.zhaojiajiao.my.mypractice.MyPracticeFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 练习记录列表的泛型类型
 */

public class MyPracticeListToken extends TypeToken<List<MyPracticeListModel>> {
    /**
     * Callback given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback callback;

    public MyPracticeListToken(Callback callback) {
        this.callback = callback;
    }
}
