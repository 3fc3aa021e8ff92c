/*
 * Binds MyDynamicActivity's list, refresh layout, status view, post button and title view,
 * searching the window's decor view by default. unbind clears those fields.
 */
package com.telvito.zhaojiajiao.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class MyDynamicActivity_ViewBinding implements Unbinder {
  public MyDynamicActivity target;

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target) {
    // The decor view holds the whole window, so this works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicActivity_ViewBinding(MyDynamicActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.ryDynamic, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.ivPush, "field 'ivPush'", ImageView.class);
    // dynamicTitle is kept as a plain View with no cast, since the activity only changes its
    // visibility.
    target.dynamicTitle = Utils.findRequiredView(source, R.id.dynamicTitle, "field 'dynamicTitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.ivPush = null;
    target.dynamicTitle = null;
  }
}
