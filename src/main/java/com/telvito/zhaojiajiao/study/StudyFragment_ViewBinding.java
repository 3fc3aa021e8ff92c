/*
 * Binds the three views StudyFragment needs: the constructor looks up the tab layout, pager and
 * name label by id in the given root view and stores them in the fragment's fields. unbind clears
 * those fields and its own target reference, so a second call throws IllegalStateException instead
 * of running again.
 */
package com.telvito.zhaojiajiao.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talrinex.common.widget.tab.TabLayout;
import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class StudyFragment_ViewBinding implements Unbinder {
  public StudyFragment target;

  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids, or with a view of another
    // type, fails here rather than later.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.homeTab, "field 'homeTab'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homeViewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.homeViewPager = null;
    target.tvName = null;
  }
}
