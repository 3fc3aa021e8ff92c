package app.mypractice.loader;

import com.talrinex.data.model.MyPracticeListModel;
import com.telvito.zhaojiajiao.my.mypractice.MyPracticeFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 练习记录列表的泛型类型
 */

public class MyPracticeListLoader extends TypeToken<List<MyPracticeListModel>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback listener;

    public MyPracticeListLoader(Callback listener) {
        this.listener = listener;
    }
}
