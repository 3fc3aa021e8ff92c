/*
 * Binds the list, refresh layout and status view of CommentFragment: the constructor looks each
 * one up by id in the root view and stores it in the fragment's fields. unbind clears those fields
 * and its own target reference, so a second call throws IllegalStateException.
 */
package com.telvito.zhaojiajiao.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class CommentFragment_ViewBinding implements Unbinder {
  public CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // Each view is required, so a missing id or a view of another type fails here during binding.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.ryDynamic, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
  }
}
