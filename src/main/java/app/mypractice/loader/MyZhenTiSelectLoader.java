package app.mypractice.loader;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.my.mypractice.MyZhenTiFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 选择题列表的泛型类型
 */

public class MyZhenTiSelectLoader extends TypeToken<List<SelectBean>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback listener;

    public MyZhenTiSelectLoader(Callback listener) {
        this.listener = listener;
    }
}
