/*
 * Connects GloryActivity's five layout views to its fields. The constructors look up each view by
 * id in the given root, or in the window's decor view by default, and fail if a view is missing or
 * of the wrong type. unbind clears the same fields and the stored target, so a second call throws.
 */
package com.telvito.zhaojiajiao.my.userinfo.glory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class GloryActivity_ViewBinding implements Unbinder {
  public GloryActivity target;

  @UiThread
  public GloryActivity_ViewBinding(GloryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GloryActivity_ViewBinding(GloryActivity target, View source) {
    this.target = target;

    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImgs'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'edtContent'", EditText.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.llStartTime, "field 'llStartTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GloryActivity target = this.target;
    // target is nulled before the fields, so any later call to unbind trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
    target.edtContent = null;
    target.inputNum = null;
    target.llStartTime = null;
    target.tvTime = null;
  }
}
