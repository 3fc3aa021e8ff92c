/*
 * Binds ExperienceListActivity's single RecyclerView into its honorRy field and clears it on
 * unbind, under Butter Knife's Unbinder contract.
 */
package com.telvito.zhaojiajiao.my.userinfo.experience;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class ExperienceListActivity_ViewBinding implements Unbinder {
  public ExperienceListActivity target;

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target) {
    // The decor view is the search root, so the id may sit anywhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceListActivity_ViewBinding(ExperienceListActivity target, View source) {
    this.target = target;

    target.honorRy = Utils.findRequiredViewAsType(source, R.id.honorRy, "field 'honorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceListActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honorRy = null;
  }
}
