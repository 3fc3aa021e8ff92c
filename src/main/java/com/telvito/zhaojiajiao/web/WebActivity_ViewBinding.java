/*
 * Fills WebActivity's mRl and mFl fields from a source view and clears them again. The
 * one-argument constructor searches the window's decor view. unbind() nulls target, so a second
 * call throws IllegalStateException.
 */
package com.telvito.zhaojiajiao.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.WebActivity_rl, "field 'mRl'", RelativeLayout.class);
    target.mFl = Utils.findRequiredViewAsType(source, R.id.WebActivity_fl, "field 'mFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRl = null;
    target.mFl = null;
  }
}
