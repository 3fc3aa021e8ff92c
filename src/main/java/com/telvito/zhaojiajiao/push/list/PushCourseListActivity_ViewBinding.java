/*
 * Binds PushCourseListActivity's list, refresh layout, status view and add button by id into its
 * public fields and nulls them on unbind. addPush is looked up as a plain View with no type check.
 * The other three are checked against their field types, and any of the four throws with its field
 * name if its id is not found under the root.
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

public class PushCourseListActivity_ViewBinding implements Unbinder {

    public PushCourseListActivity target;

    @UiThread
    public PushCourseListActivity_ViewBinding(PushCourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushCourseListActivity_ViewBinding(PushCourseListActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.ryDynamic, "field 'mRv'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
        target.addPush = Utils.findRequiredView(source, R.id.addPush, "field 'addPush'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PushCourseListActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSrl = null;
        target.mRrsv = null;
        target.addPush = null;
    }
}
