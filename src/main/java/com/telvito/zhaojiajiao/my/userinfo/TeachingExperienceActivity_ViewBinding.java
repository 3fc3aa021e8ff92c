/*
 * Connects the experience editor's seven fields to their views by id and sends clicks on the three
 * row containers to onViewClick, which tells them apart by view id. The row views are kept in
 * fields so unbind can remove their click listeners. After that, every reference is cleared, and
 * unbind may run only once.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeachingExperienceActivity_ViewBinding implements Unbinder {
  public TeachingExperienceActivity target;

  /**
   * Kept only so unbind can detach this row's click listener.
   */
  public View llTypeView;

  public View llStartTimeView;

  public View llEndTimeView;

  @UiThread
  public TeachingExperienceActivity_ViewBinding(TeachingExperienceActivity target) {
    // Lookups are rooted at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingExperienceActivity_ViewBinding(TeachingExperienceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.tvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'tvWorkType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.edtZhiwu = Utils.findRequiredViewAsType(source, R.id.edt_zhiwu, "field 'edtZhiwu'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.edtUnitName = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'edtUnitName'", EditText.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", TextView.class);
    View view;
    // The description names the bound method in the error thrown when this row is missing.
    view = Utils.findRequiredView(source, R.id.llType, "method 'onViewClick'");
    llTypeView = view;
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClick'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingExperienceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.edtZhiwu = null;
    target.edtContent = null;
    target.edtUnitName = null;
    target.inputNum = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
