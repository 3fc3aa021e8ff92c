/*
 * Binds MainActivity's five tab label TextViews by id, and unbind clears them again. The
 * one-argument constructor looks them up in the window's decor view. The quoted field text is used
 * in the error message when a view is missing or has the wrong type. A second unbind finds target
 * null and throws IllegalStateException.
 */
package com.telvito.zhaojiajiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
        target.mtvMy = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mtvMy'", TextView.class);
        target.tvShiti = Utils.findRequiredViewAsType(source, R.id.tv_shiti, "field 'tvShiti'", TextView.class);
        target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, which marks this binding as used up before the fields are cleared.
        this.target = null;

        target.mTvHome = null;
        target.mTvOrder = null;
        target.mtvMy = null;
        target.tvShiti = null;
        target.tvDynamic = null;
    }
}
