/*
 * Butter Knife binding for the teacher qualification screen. The constructor finds the five
 * annotated views by id under the given root, which is the window decor view by default, and
 * stores them in the activity's fields. unbind nulls those fields and refuses a second call.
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

public class AuthByTeacherActivity_ViewBinding implements Unbinder {
  public AuthByTeacherActivity target;

  @UiThread
  public AuthByTeacherActivity_ViewBinding(AuthByTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthByTeacherActivity_ViewBinding(AuthByTeacherActivity target, View source) {
    this.target = target;

    // The id spelling tv_teachj_grade must match the layout exactly. A missing view or one that is
    // not an EditText throws at bind time.
    target.tvTeachGrade = Utils.findRequiredViewAsType(source, R.id.tv_teachj_grade, "field 'tvTeachGrade'", EditText.class);
    target.ivTeacherImg = Utils.findRequiredViewAsType(source, R.id.ivTeacherImg, "field 'ivTeacherImg'", ImageView.class);
    target.commitView = Utils.findRequiredViewAsType(source, R.id.commitView, "field 'commitView'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredView(source, R.id.llTime, "field 'llTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthByTeacherActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeachGrade = null;
    target.ivTeacherImg = null;
    target.commitView = null;
    target.tvTime = null;
    target.llTime = null;
  }
}
