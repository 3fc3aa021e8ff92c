/*
 * Binds HonorListActivity's single list view by id, from the given root or the window's decor
 * view, and fails if the view is absent or is not a RecyclerView; unbind clears the field and
 * throws on a repeat call.
 */
package com.telvito.zhaojiajiao.my.userinfo.glory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class HonorListActivity_ViewBinding implements Unbinder {
  public HonorListActivity target;

  @UiThread
  public HonorListActivity_ViewBinding(HonorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorListActivity_ViewBinding(HonorListActivity target, View source) {
    this.target = target;

    target.honorRy = Utils.findRequiredViewAsType(source, R.id.honorRy, "field 'honorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorListActivity target = this.target;
    // target is nulled first, so any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honorRy = null;
  }
}
