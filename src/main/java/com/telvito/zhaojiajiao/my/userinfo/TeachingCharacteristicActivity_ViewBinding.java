/*
 * Binds the three views of the teaching-characteristics screen to the activity's fields by id, and
 * clears them again on unbind.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class TeachingCharacteristicActivity_ViewBinding implements Unbinder {
  public TeachingCharacteristicActivity target;

  @UiThread
  public TeachingCharacteristicActivity_ViewBinding(TeachingCharacteristicActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachingCharacteristicActivity_ViewBinding(TeachingCharacteristicActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so layout
    // and field types must match.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.flowView = Utils.findRequiredViewAsType(source, R.id.flowView, "field 'flowView'", RecyclerView.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.inputNum, "field 'inputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachingCharacteristicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.flowView = null;
    target.inputNum = null;
  }
}
