/*
 * Fills the three child view fields of RequestResultStatusView and clears them again. The
 * one-argument constructor searches the view itself, so the children must already be inflated into
 * it. Each lookup throws if an id is absent or the view is of another class.
 */
package com.telvito.zhaojiajiao.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class RequestResultStatusView_ViewBinding implements Unbinder {
  public RequestResultStatusView target;

  @UiThread
  public RequestResultStatusView_ViewBinding(RequestResultStatusView target) {
    // Target and source are the same view, as in ButterKnife.bind(this, this).
    this(target, target);
  }

  @UiThread
  public RequestResultStatusView_ViewBinding(RequestResultStatusView target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_iv, "field 'mIv'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_tv_action, "field 'mTvAction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestResultStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared through the local copy. A repeated unbind()
    // therefore meets the null check and throws IllegalStateException.
    this.target = null;

    target.mIv = null;
    target.mTvHint = null;
    target.mTvAction = null;
  }
}
