/*
 * Connects UniversityActivity's views to its fields, and sends clicks on the certificate image and
 * on the start, end and education rows to its onViewClick through debouncing listeners. unbind
 * undoes this and drops the stored views.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UniversityActivity_ViewBinding implements Unbinder {
  private UniversityActivity target;

  private View certificateView;
  private View startTimeView;
  private View endTimeView;
  private View educationView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public UniversityActivity_ViewBinding(UniversityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UniversityActivity_ViewBinding(final UniversityActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change shows up here at bind time.
    target.edtUniversity = Utils.findRequiredViewAsType(source, R.id.edt_university, "field 'edtUniversity'", EditText.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.edtZhuanye = Utils.findRequiredViewAsType(source, R.id.edt_zhuanye, "field 'edtZhuanye'", EditText.class);
    target.edtBianhao = Utils.findRequiredViewAsType(source, R.id.edt_bianhao, "field 'edtBianhao'", EditText.class);
    View view;
    // The certificate image is both a field and a click target, so one lookup feeds both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.iv_certificate, "field 'ivCertificate' and method 'onViewClick'");
    target.ivCertificate = Utils.castView(view, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    certificateView = view;
    // The debouncing listener suppresses rapid repeated clicks before handing the view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartTime, "method 'onViewClick'");
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llEndTime, "method 'onViewClick'");
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llXueLi, "method 'onViewClick'");
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UniversityActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUniversity = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEducation = null;
    target.edtZhuanye = null;
    target.edtBianhao = null;
    target.ivCertificate = null;

    // Listeners are removed so these views no longer reach the activity after unbinding.
    certificateView.setOnClickListener(null);
    certificateView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    educationView.setOnClickListener(null);
    educationView = null;
  }
}
