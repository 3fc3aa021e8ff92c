/*
 * Finds the activity's four views by id in a source view and stores them in its public fields;
 * unbind sets those fields to null again. Each lookup fails if the id is missing or the view has
 * another type.
 */
package com.telvito.zhaojiajiao.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.DropDownMenu;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

public class RecommendTeachActivity_ViewBinding implements Unbinder {
  public RecommendTeachActivity target;

  @UiThread
  public RecommendTeachActivity_ViewBinding(RecommendTeachActivity target) {
    // Uses the window's decor view as the source, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendTeachActivity_ViewBinding(RecommendTeachActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.ryDynamic, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTeachActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.dropDownMenu = null;
  }
}
