/*
 * Binds the three views of MyZhenTiFragment from its inflated layout by id and clears them again.
 * The constructor finds recyclerView, srl and emptyView in source and stores them in mRv, mSrl and
 * mRrsv; findRequiredViewAsType throws if one is missing or of another type. unbind may run only
 * once.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class MyZhenTiFragment_ViewBinding implements Unbinder {
  public MyZhenTiFragment target;

  @UiThread
  public MyZhenTiFragment_ViewBinding(MyZhenTiFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZhenTiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
  }
}
