/*
 * Finds the eight view fields of the history detail activity by id under a root view and nulls
 * them all in unbind. The one-argument constructor uses the window's decor view as that root.
 * Fields bound with a type are checked against that type, and the rest stay plain views. A missing
 * id makes binding fail.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class PracticeHistoryDetailActivity_ViewBinding implements Unbinder {
  public PracticeHistoryDetailActivity target;

  @UiThread
  public PracticeHistoryDetailActivity_ViewBinding(PracticeHistoryDetailActivity target) {
    // Delegates to the two-argument constructor with the decor view, so both paths bind the same
    // fields.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeHistoryDetailActivity_ViewBinding(PracticeHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup names its field so that a failed lookup says which field had no view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionRy, "field 'recyclerView'", RecyclerView.class);
    target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvCommitPaper and llCommit are bound as plain views, so no type check is made for them.
    target.tvCommitPaper = Utils.findRequiredView(source, R.id.tvCommitPaper, "field 'tvCommitPaper'");
    target.llCommit = Utils.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeHistoryDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once the bindings are
    // released.
    target.recyclerView = null;
    target.tvOn = null;
    target.tvNext = null;
    target.tvNum = null;
    target.tvCommitPaper = null;
    target.llCommit = null;
    target.empty = null;
    target.tvCommit = null;
  }
}
