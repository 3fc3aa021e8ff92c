/*
 * Binds LoginActivity's view fields to layout ids. The constructor looks up each view by id under
 * the given root, by default the window's decor view, and writes it into the activity's public
 * fields; a missing view or a wrong type throws through Utils. unbind nulls those fields and drops
 * the activity reference, so the binding can be cleared once.
 */
package com.telvito.zhaojiajiao.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity activity;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity) {
    // The decor view is the root searched, so initView's listeners only work if this binding ran
    // after the layout was set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity activity, View view) {
    this.activity = activity;

    activity.close = Utils.findRequiredViewAsType(view, R.id.close, "field 'close'", ImageView.class);
    activity.edtInputPhone = Utils.findRequiredViewAsType(view, R.id.edt_input_mobile, "field 'edtInputPhone'", EditText.class);
    activity.edtInputCode = Utils.findRequiredViewAsType(view, R.id.edt_input_code, "field 'edtInputCode'", EditText.class);
    activity.inputTvGetVerifyCode = Utils.findRequiredViewAsType(view, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    activity.loginView = Utils.findRequiredViewAsType(view, R.id.loginView, "field 'loginView'", TextView.class);
    activity.checkAgree = Utils.findRequiredViewAsType(view, R.id.check, "field 'checkAgree'", CheckBox.class);
    activity.loginByWX = Utils.findRequiredViewAsType(view, R.id.loginByWX, "field 'loginByWX'", TextView.class);
    // tvXY is stored as a plain View, so no type check applies beyond the view existing.
    activity.tvXY = Utils.findRequiredView(view, R.id.tvXY, "field 'tvXY'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity activity = this.activity;
    // A second unbind finds the reference already nulled and throws instead of silently repeating.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.close = null;
    activity.edtInputPhone = null;
    activity.edtInputCode = null;
    activity.inputTvGetVerifyCode = null;
    activity.loginView = null;
    activity.checkAgree = null;
    activity.loginByWX = null;
    activity.tvXY = null;
  }
}
