/*
 * Wires CourseDetailActivity's layout views to its fields and click handler with ButterKnife, and
 * undoes that on unbind. The constructor looks up each id under a root view, stores each view in
 * the activity's field, and sends taps on three views to the activity's onViewClick. unbind then
 * clears those fields and detaches the listeners.
 */
package com.telvito.zhaojiajiao.coursedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;
import com.telvito.zhaojiajiao.weight.video.LandLayoutVideo;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  public CourseDetailActivity target;

  /**
   * Views kept here so unbind can remove their listeners; ivBackView has no matching field on the
   * activity.
   */
  public View tvSelectView;

  public View tvCommentView;

  public View ivBackView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches the window's decor view, so every id below must already be in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tvPlayNum, "field 'tvPlayNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws with this description if the id is missing; castView checks the type
    // separately because the same view also gets a click listener.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClick'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // ButterKnife's debouncing listener drops taps that come in quick succession, so rapid repeats
    // do not each reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", LandLayoutVideo.class);
    target.commentRy = Utils.findRequiredViewAsType(source, R.id.commentRy, "field 'commentRy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClick'");
    // tvComment is stored without a cast, so any view type under this id is accepted.
    target.tvComment = view;
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    // ivBack is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.tvPlayNum = null;
    target.tvDesc = null;
    target.recyclerView = null;
    target.tvSelect = null;
    target.detailPlayer = null;
    target.commentRy = null;
    target.tvComment = null;
    target.empty = null;
    target.tvAll = null;
    target.tvLike = null;

    // Removing the listeners stops these views from calling back into the released activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
