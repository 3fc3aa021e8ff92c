package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import e.c.c_2;
import e.c.g_2;

/**
 * Binds seven fields and routes clicks on three rows to onViewClick, which switches on the view
 * id.
 */
public class TeachingExperienceActivity_ViewBinding implements Unbinder {
  public TeachingExperienceActivity target;

  /**
   * The row views are kept so that unbind can remove their click listeners.
   */
  public View llTypeView;

  public View llStartTimeView;

  public View llEndTimeView;

  @UiThread
  public TeachingExperienceActivity_ViewBinding(TeachingExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingExperienceActivity_ViewBinding(TeachingExperienceActivity target, View source) {
    this.target = target;

    target.tvWorkType = g_2.f(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvStartTime = g_2.f(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = g_2.f(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.edtZhWwu = g_2.f(source, R.id.edt_zhiwu, "field 'edtZhWwu'", EditText.class);
    target.edtContent = g_2.f(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtUnitName = g_2.f(source, R.id.unitName, "field 'edtUnitName'", EditText.class);
    target.inputNum = g_2.f(source, R.id.inputNum, "field 'inputNum'", TextView.class);
    // One local variable is reused for each row. The field assignment right after each lookup is
    // what keeps that row.
    View view;
    view = g_2.e(source, R.id.llType, "method 'onViewClick'");
    llTypeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = g_2.e(source, R.id.llStartTime, "method 'onViewClick'");
    llStartTimeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
    view = g_2.e(source, R.id.llEndTime, "method 'onViewClick'");
    llEndTimeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingExperienceActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtZhWwu = null;
    target.edtContent = null;
    target.edtUnitName = null;
    target.inputNum = null;

    // Removing the listeners stops the rows from calling back into the cleared activity.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
