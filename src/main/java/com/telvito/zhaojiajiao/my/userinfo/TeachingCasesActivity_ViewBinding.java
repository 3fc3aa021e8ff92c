/*
 * Connects TeachingCasesActivity's content, title and count fields to their views under a root,
 * the decor view by default. Each lookup also checks the view's type, and unbind sets all three
 * fields back to null.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class TeachingCasesActivity_ViewBinding implements Unbinder {
  public TeachingCasesActivity target;

  @UiThread
  public TeachingCasesActivity_ViewBinding(TeachingCasesActivity target) {
    // Uses the decor view as root, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingCasesActivity_ViewBinding(TeachingCasesActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingCasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws at the null check.
    this.target = null;

    target.edtContent = null;
    target.edtTitle = null;
    target.inputNum = null;
  }
}
