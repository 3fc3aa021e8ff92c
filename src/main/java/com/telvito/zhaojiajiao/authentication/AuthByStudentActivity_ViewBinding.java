/*
 * Butter Knife binding for the student credential screen. The constructor looks up each annotated
 * view by id in the given root and assigns it to the activity's public fields, and unbind clears
 * them again. The one-argument constructor uses the window's decor view as the root, so it must
 * run after the content view is set.
 */
package com.telvito.zhaojiajiao.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;

public class AuthByStudentActivity_ViewBinding implements Unbinder {
  public AuthByStudentActivity target;

  @UiThread
  public AuthByStudentActivity_ViewBinding(AuthByStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthByStudentActivity_ViewBinding(AuthByStudentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // field name in the message shows which binding broke after a layout change.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", TextView.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.ivContent, "field 'ivContent'", ImageView.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.commitView, "field 'commitView'", TextView.class);
    target.tvImgType = Utils.findRequiredViewAsType(source, R.id.tvImgType, "field 'tvImgType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvTime'", TextView.class);
    // llTime is only used as a click target, so it is bound as a plain View with no type check.
    target.llTime = Utils.findRequiredView(source, R.id.llTime, "field 'llTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthByStudentActivity target = this.target;
    // A second unbind call fails fast here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.tvKey = null;
    target.edtNumber = null;
    target.ivContent = null;
    target.commitView = null;
    target.tvImgType = null;
    target.tvTime = null;
    target.llTime = null;
  }
}
