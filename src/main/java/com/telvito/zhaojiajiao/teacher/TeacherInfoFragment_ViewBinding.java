/*
 * Butter Knife binding for TeacherInfoFragment. Its single constructor takes the fragment's
 * inflated view, finds each required id under it and assigns the matching public field. unbind
 * clears the target and nulls all six fields, and a missing id fails during binding.
 */
package com.telvito.zhaojiajiao.teacher;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class TeacherInfoFragment_ViewBinding implements Unbinder {
  public TeacherInfoFragment target;

  @UiThread
  public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the layout has no view with this id.
    target.caseRy = Utils.findRequiredViewAsType(source, R.id.caseRy, "field 'caseRy'", RecyclerView.class);
    target.experienceRy = Utils.findRequiredViewAsType(source, R.id.experienceRy, "field 'experienceRy'", RecyclerView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvTeachStyle = Utils.findRequiredViewAsType(source, R.id.tvTeachStyle, "field 'tvTeachStyle'", TextView.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flowView, "field 'flowView'", RecyclerView.class);
    target.honorRy = Utils.findRequiredViewAsType(source, R.id.honorRy, "field 'honorRy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoFragment target = this.target;
    // Calling unbind twice fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseRy = null;
    target.experienceRy = null;
    target.tvSchool = null;
    target.tvTeachStyle = null;
    target.flowView = null;
    target.honorRy = null;
  }
}
