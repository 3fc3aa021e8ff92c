/*
 * Connects TeacherInfoActivity's @BindView fields to views in its layout for Butter Knife. The
 * constructor looks up each id under the source view and assigns the result to the matching public
 * field, and unbind sets those same fields back to null. Each lookup is required, so a layout that
 * lacks one of these ids fails during binding instead of leaving a null field.
 */
package com.telvito.zhaojiajiao.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talrinex.common.widget.tab.TabLayout;
import com.telvito.zhaojiajiao.R;
import com.youth.banner.Banner;

import butterknife.internal.Utils;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  public TeacherInfoActivity target;

  @UiThread
  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    // For an activity, the source is the window's decor view, so every id in the content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class; the quoted field name appears in the
    // error raised when the view is missing.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.ivGold, "field 'ivGold'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.rankage = Utils.findRequiredViewAsType(source, R.id.rankage, "field 'rankage'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.llTag, "field 'llTag'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tuijianRy = Utils.findRequiredViewAsType(source, R.id.tuijianRy, "field 'tuijianRy'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    // These three fields are declared as plain View, so the untyped lookup is enough.
    target.llMore = Utils.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.tvCall = Utils.findRequiredView(source, R.id.tvCall, "field 'tvCall'");
    target.bannerBg = Utils.findRequiredView(source, R.id.bannerBg, "field 'bannerBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvCourseTitle = null;
    target.ivGold = null;
    target.tvDistance = null;
    target.rankage = null;
    target.llTag = null;
    target.tvMore = null;
    target.tuijianRy = null;
    target.tab = null;
    target.viewPager = null;
    target.tvCollect = null;
    target.llMore = null;
    target.tvCall = null;
    target.bannerBg = null;
  }
}
