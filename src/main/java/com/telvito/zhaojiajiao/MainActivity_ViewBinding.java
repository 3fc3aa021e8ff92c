package com.telvito.zhaojiajiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import lib.binding.ViewBindingUtils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mTvHome = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
        target.mTvOrder = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mtvMy = ViewBindingUtils.findRequiredViewAsType(source, R.id.mine, "field 'mtvMy'", TextView.class);
        target.tvShiti = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_shiti, "field 'tvShiti'", TextView.class);
        target.tvDynamic = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Single use: target is cleared first, so a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHome = null;
        target.mTvOrder = null;
        target.mtvMy = null;
        target.tvShiti = null;
        target.tvDynamic = null;
    }
}
