/*
 * Wires AddPushCourseActivity's ButterKnife fields and clicks to its layout. The constructor looks
 * up each required view by id in the source view, or in the window's decor view by default, and
 * stores it in the matching activity field. The five clickable rows and the submit button get
 * debounced listeners that all call onViewClick. The binder keeps its own references to those
 * clickable views, so unbind can still detach their listeners after it has nulled the activity's
 * fields.
 */
package com.telvito.zhaojiajiao.push;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddPushCourseActivity_ViewBinding implements Unbinder {
  public AddPushCourseActivity target;

  public View gradeClickView;
  public View subjectClickView;
  public View locationClickView;
  public View typeClickView;
  public View addPushView;

  @UiThread
  public AddPushCourseActivity_ViewBinding(AddPushCourseActivity target) {
    // Binds against the whole window, so every id must be present somewhere in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPushCourseActivity_ViewBinding(final AddPushCourseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout lacks the id or the
    // view has another type.
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edtDesc, "field 'edtDesc'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    // The view is looked up once and used for both the field and the click listener, so the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.llGrade, "field 'llGrade' and method 'onViewClick'");
    target.llGrade = Utils.castView(view, R.id.llGrade, "field 'llGrade'", LinearLayout.class);
    gradeClickView = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // which keeps a double tap from running onViewClick twice, for example submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubject, "field 'llSubject' and method 'onViewClick'");
    target.llSubject = Utils.castView(view, R.id.llSubject, "field 'llSubject'", LinearLayout.class);
    subjectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'llLocation' and method 'onViewClick'");
    target.llLocation = Utils.castView(view, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.tvTeachType = Utils.findRequiredViewAsType(source, R.id.tvTeachType, "field 'tvTeachType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'onViewClick'");
    target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addPush, "field 'addPush' and method 'onViewClick'");
    // Assigned without a cast, because the addPush field is declared as a plain View.
    target.addPush = view;
    addPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPushCourseActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the check above catches any repeat
    // call.
    this.target = null;

    target.edtTitle = null;
    target.edtDesc = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.llLocation = null;
    target.edtPrice = null;
    target.tvTeachType = null;
    target.llType = null;
    target.addPush = null;
    target.tvLocation = null;

    // Listeners are removed through the binder's own references, because the activity's fields
    // were already nulled above.
    gradeClickView.setOnClickListener(null);
    gradeClickView = null;
    subjectClickView.setOnClickListener(null);
    subjectClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    addPushView.setOnClickListener(null);
    addPushView = null;
  }
}
