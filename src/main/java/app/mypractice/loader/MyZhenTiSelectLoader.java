package app.mypractice.loader;

import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.my.mypractice.MyZhenTiFragment;

import g.i.d.b0.a;

import java.util.List;

/**
 * 选择题列表的泛型类型
 */

public class MyZhenTiSelectLoader extends a<List<SelectBean>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final MyZhenTiFragment.Listener listener;

    public MyZhenTiSelectLoader(MyZhenTiFragment.Listener listener) {
        this.listener = listener;
    }
}
