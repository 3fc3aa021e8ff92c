/*
 * Finds the fragment's list and status view by id in the given view, stores them in its fields,
 * and sets both to null on unbind.
 */
package com.telvito.zhaojiajiao.study;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

public class StudyChildFragment_ViewBinding implements Unbinder {
  public StudyChildFragment target;

  @UiThread
  public StudyChildFragment_ViewBinding(StudyChildFragment target, View source) {
    this.target = target;

    target.mRy = Utils.findRequiredViewAsType(source, R.id.homeChildRy, "field 'mRy'", RecyclerView.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.rrsv, "field 'mRrsv'", RequestResultStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyChildFragment target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRy = null;
    target.mRrsv = null;
  }
}
