/*
 * Finds VideoActivity's video view, root view and background frame under the window's decor view
 * or a given root, and nulls them on unbind.
 */
package com.telvito.zhaojiajiao.dynamic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class VideoActivity_ViewBinding implements Unbinder {
  public VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Defaults the search root to the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    // root is stored as a plain View; the activity only sets its click listener.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.root = null;
    target.bg = null;
  }
}
