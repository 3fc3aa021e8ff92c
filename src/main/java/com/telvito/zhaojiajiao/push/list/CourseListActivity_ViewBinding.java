/*
 * Looks up the three views CourseListActivity needs by id, stores them in its public fields and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window
 * from its decor view. Each lookup throws with the quoted field name if the view is missing or of
 * the wrong type.
 */
package com.telvito.zhaojiajiao.push.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class CourseListActivity_ViewBinding implements Unbinder {

    public CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.ryDynamic, "field 'mRv'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings are released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSrl = null;
        target.mRrsv = null;
    }
}
