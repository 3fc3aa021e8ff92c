/*
 * Connects PracticeFragment's tab layout, pager and two header TextViews to views looked up by id
 * under a root view. On unbind it releases them, so the fragment keeps no view references
 * afterwards.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.talrinex.common.widget.tab.TabLayout;
import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class PracticeFragment_ViewBinding implements Unbinder {
    public PracticeFragment target;

    @UiThread
    public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another class, raises an error
        // naming the quoted field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind throws rather than clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.tvMenu = null;
        target.tvValue = null;
        target.viewPager = null;
    }
}
