/*
 * Binds the experience list's RecyclerView to the activity field by id and clears it on unbind.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class TeachingExperienceListActivity_ViewBinding implements Unbinder {
  public TeachingExperienceListActivity target;

  @UiThread
  public TeachingExperienceListActivity_ViewBinding(TeachingExperienceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingExperienceListActivity_ViewBinding(TeachingExperienceListActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view there is not a RecyclerView.
    target.honorRy = Utils.findRequiredViewAsType(source, R.id.honorRy, "field 'honorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingExperienceListActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honorRy = null;
  }
}
