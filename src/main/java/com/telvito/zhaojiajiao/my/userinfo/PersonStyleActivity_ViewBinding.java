/*
 * Finds the image grid field of the person-style activity by id under a root view and nulls it in
 * unbind. The one-argument constructor uses the window's decor view as that root. A missing view
 * or one of the wrong type makes binding fail. unbind throws if it is called twice.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class PersonStyleActivity_ViewBinding implements Unbinder {
  public PersonStyleActivity target;

  @UiThread
  public PersonStyleActivity_ViewBinding(PersonStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonStyleActivity_ViewBinding(PersonStyleActivity target, View source) {
    this.target = target;

    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImgs = null;
  }
}
