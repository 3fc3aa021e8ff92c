/*
 * Connects a UserInfoActivity to its layout and routes its clicks back to it, under Butter Knife's
 * Unbinder contract. The constructor finds each view by id under a root view, stores the typed
 * ones in the activity's fields, and gives nine views a debounced click listener. All nine
 * listeners call the same onViewClick, which must tell them apart by the clicked view. Those nine
 * views are also kept here so unbind can detach the listeners; unbind clears every reference and
 * may run once per binding.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  public UserInfoActivity target;

  /**
   * Kept only so unbind can remove the listener; it is the same view that is stored in
   * target.ivHead.
   */
  public View ivHeadView;

  public View userInfoView;

  public View schoolView;

  public View rongyaoView;

  public View jingliView;

  public View anliView;

  public View tedianView;

  public View fengcaiView;

  public View xindeView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so each id may sit anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once because ivHead is both a field and a click source; the description names both
    // in the error Butter Knife raises when the id is missing.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onViewClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These text views get no listener, so unbind only nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHonorStatus = Utils.findRequiredViewAsType(source, R.id.tvHonorStatus, "field 'tvHonorStatus'", TextView.class);
    target.tvCaseStatus = Utils.findRequiredViewAsType(source, R.id.tvCaseStatus, "field 'tvCaseStatus'", TextView.class);
    target.tvAnLiStatus = Utils.findRequiredViewAsType(source, R.id.tvAnLiStatus, "field 'tvAnLiStatus'", TextView.class);
    target.tvTeDStatus = Utils.findRequiredViewAsType(source, R.id.tvTeDStatus, "field 'tvTeDStatus'", TextView.class);
    target.tvFengCaiStatus = Utils.findRequiredViewAsType(source, R.id.tvFengCaiStatus, "field 'tvFengCaiStatus'", TextView.class);
    target.tvXinDeStatus = Utils.findRequiredViewAsType(source, R.id.tvXinDeStatus, "field 'tvXinDeStatus'", TextView.class);
    // From here on, each view is bound for clicks only and never stored on the activity; a new
    // clickable view needs a field, a listener here and a reset in unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_info, "method 'onViewClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "method 'onViewClick'");
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rongyao, "method 'onViewClick'");
    rongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jingli, "method 'onViewClick'");
    jingliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anli, "method 'onViewClick'");
    anliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tedian, "method 'onViewClick'");
    tedianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fengcai, "method 'onViewClick'");
    fengcaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinde, "method 'onViewClick'");
    xindeView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvHonorStatus = null;
    target.tvCaseStatus = null;
    target.tvAnLiStatus = null;
    target.tvTeDStatus = null;
    target.tvFengCaiStatus = null;
    target.tvXinDeStatus = null;

    // Removing the listener drops the anonymous class that holds the activity, and then the view
    // reference itself is released.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    rongyaoView.setOnClickListener(null);
    rongyaoView = null;
    jingliView.setOnClickListener(null);
    jingliView = null;
    anliView.setOnClickListener(null);
    anliView = null;
    tedianView.setOnClickListener(null);
    tedianView = null;
    fengcaiView.setOnClickListener(null);
    fengcaiView = null;
    xindeView.setOnClickListener(null);
    xindeView = null;
  }
}
