/*
 * Binds the two tab TextViews of PapersFragment by id when constructed, and clears them again in
 * unbind. A second unbind throws, because the first call nulls target.
 */
package com.telvito.zhaojiajiao.question.paper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;

public class PapersFragment_ViewBinding implements Unbinder {
  public PapersFragment target;

  @UiThread
  public PapersFragment_ViewBinding(PapersFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id, or if that view is not a
    // TextView.
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tvPractice, "field 'tvPractice'", TextView.class);
    target.tvTrueTopic = Utils.findRequiredViewAsType(source, R.id.tvTrueTopic, "field 'tvTrueTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPractice = null;
    target.tvTrueTopic = null;
  }
}
