/*
 * Binds QuestionFragment's seven view fields by id when constructed, checking each for presence
 * and type. unbind sets them all back to null. The first unbind nulls target, so a second call
 * throws IllegalStateException instead of clearing twice.
 */
package com.telvito.zhaojiajiao.question.paper;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.DropDownMenu;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

public class QuestionFragment_ViewBinding implements Unbinder {
  public QuestionFragment target;

  @UiThread
  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    // The id and the field name differ here, and for mSrl and mRrsv (recyclerView, srl,
    // emptyView). The quoted string names the field in the error raised when the view is missing
    // or of the wrong type.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no references into the old view hierarchy
    // after unbinding.
    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.dropDownMenu = null;
    target.edtSearch = null;
    target.ivClear = null;
    target.tvSearch = null;
  }
}
