/*
 * Finds the activity's three view fields by id under a root view and nulls them again in unbind.
 * The one-argument constructor uses the window's decor view as that root. A missing id or a view
 * of the wrong type makes binding fail.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class PracticeActivity_ViewBinding implements Unbinder {
  public PracticeActivity target;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tvPractice, "field 'tvPractice'", TextView.class);
    target.tvTrueTopic = Utils.findRequiredViewAsType(source, R.id.tvTrueTopic, "field 'tvTrueTopic'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // unbind works once; target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPractice = null;
    target.tvTrueTopic = null;
    target.back = null;
  }
}
