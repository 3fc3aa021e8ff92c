/*
 * Connects TeachingCaseListActivity's recycler field to the view with id honorRy under a root, the
 * decor view by default, and unbind sets it back to null.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class TeachingCaseListActivity_ViewBinding implements Unbinder {
  public TeachingCaseListActivity target;

  @UiThread
  public TeachingCaseListActivity_ViewBinding(TeachingCaseListActivity target) {
    // The decor view is the root, so the id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingCaseListActivity_ViewBinding(TeachingCaseListActivity target, View source) {
    this.target = target;

    target.honorRy = Utils.findRequiredViewAsType(source, R.id.honorRy, "field 'honorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingCaseListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honorRy = null;
  }
}
