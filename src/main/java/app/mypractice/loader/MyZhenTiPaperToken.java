/*
 * Subclassing TypeToken keeps List<PaperListModel> as a runtime Type, so Gson can build each
 * element as that model. Each instance also carries the OkHttp Callback it was given.
 */
package app.mypractice.loader;

import com.talrinex.data.model.PaperListModel;
import com.telvito.zhaojiajiao.my.mypractice.MyZhenTiFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 试卷列表的泛型类型
 */

public class MyZhenTiPaperToken extends TypeToken<List<PaperListModel>> {
    /**
     * Callback given at construction; the field is final, so it cannot be swapped later.
     */
    public final Callback callback;

    public MyZhenTiPaperToken(Callback callback) {
        this.callback = callback;
    }
}
