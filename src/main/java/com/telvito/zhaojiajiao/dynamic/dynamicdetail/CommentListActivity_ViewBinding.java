/*
 * Binds CommentListActivity's annotated view fields to views found under the activity's decor
 * view, and routes clicks on the send button to onViewClick. The constructor looks up every view
 * and throws if an id is missing or the view has the wrong type. unbind undoes this exactly once:
 * it nulls the fields and detaches the click listener it set.
 */
package com.telvito.zhaojiajiao.dynamic.dynamicdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public CommentListActivity target;

  /**
   * Kept so unbind can remove the click listener from the send button.
   */
  public View sendView;

  @UiThread public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the whole window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CommentListActivity_ViewBinding(final CommentListActivity target,
      View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.ryComment, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'",
        RequestResultStatusView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'",
        CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'",
        TextView.class);
    target.dynamicRy = Utils.findRequiredViewAsType(source, R.id.dynamicRy, "field 'dynamicRy'",
        RecyclerView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'",
        TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'",
        EditText.class);
    View view;
    // This one view is both a bound field and the click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'onViewClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'",
        TextView.class);
    // Bound as a plain View; its click handler is set in initView, not here.
    target.llZan = Utils.findRequiredView(source, R.id.llPingLun, "field 'llZan'");
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
  }

  @CallSuper @Override public void unbind() {
    CommentListActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.dynamicRy = null;
    target.ivShare = null;
    target.editContent = null;
    target.tvSend = null;
    target.tvCount = null;
    target.tvZanNum = null;
    target.llZan = null;
    target.ivZan = null;

    // Removing the listener stops the send button from keeping a reference to the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
