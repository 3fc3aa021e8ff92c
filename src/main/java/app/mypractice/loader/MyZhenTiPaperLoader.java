package app.mypractice.loader;

import com.talrinex.data.model.PaperListModel;
import com.telvito.zhaojiajiao.my.mypractice.MyZhenTiFragment;

import com.google.gson.reflect.TypeToken;

import okhttp3.Callback;

import java.util.List;

/**
 * 试卷列表的泛型类型
 */

public class MyZhenTiPaperLoader extends TypeToken<List<PaperListModel>> {
    /**
     * Takes the PaperListener type rather than Listener; it is fixed once the object is built.
     */
    public final Callback listener;

    public MyZhenTiPaperLoader(Callback listener) {
        this.listener = listener;
    }
}
