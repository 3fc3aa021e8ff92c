/*
 * Connects PersonalInformationActivity's bound view fields to views under a root. The constructor
 * looks up each id under that root (the window's decor view by default) and assigns it to the
 * matching field; unbind sets every field to null again. The description string passed with each
 * lookup names the field in the error raised when that view is absent.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as root, so every bound id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIdentityType = Utils.findRequiredViewAsType(source, R.id.tv_identity_type, "field 'tvIdentityType'", TextView.class);
    target.llType = Utils.findRequiredView(source, R.id.llType, "field 'llType'");
    target.llSex = Utils.findRequiredView(source, R.id.llSex, "field 'llSex'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.llImg = Utils.findRequiredView(source, R.id.llImg, "field 'llImg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so every later unbind call fails at the null check.
    this.target = null;

    target.edtName = null;
    target.edtMobile = null;
    target.tvSex = null;
    target.tvIdentityType = null;
    target.llType = null;
    target.llSex = null;
    target.ivHead = null;
    target.llImg = null;
  }
}
