package app.mypractice.loader;

import com.talrinex.data.model.MyPracticeListModel;
import com.telvito.zhaojiajiao.my.mypractice.MyPracticeFragment;

import g.i.d.b0.a;

import java.util.List;

/**
 * 练习记录列表的泛型类型
 */

public class MyPracticeListLoader extends a<List<MyPracticeListModel>> {
    /**
     * Listener given at construction; the field is final, so it cannot be swapped later.
     */
    public final MyPracticeFragment.Listener listener;

    public MyPracticeListLoader(MyPracticeFragment.Listener listener) {
        this.listener = listener;
    }
}
