/*
 * Binds HomeFragment's three lists, More link and two banners to views looked up by id in the
 * given root view, and nulls them all in unbind. Only the constructor that takes an explicit root
 * view is provided, so the caller chooses where the lookup starts.
 */
package com.telvito.zhaojiajiao.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {

    public HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;
        // Each required lookup fails if the id is absent or the view has another type, so the
        // layout must contain all six ids.
        target.ctcRy = Utils.findRequiredViewAsType(source, R.id.ctcRy, "field 'ctcRy'", RecyclerView.class);
        target.youxuanRy = Utils.findRequiredViewAsType(source, R.id.youxuanRy, "field 'youxuanRy'", RecyclerView.class);
        target.tuijianRy = Utils.findRequiredViewAsType(source, R.id.tuijianRy, "field 'tuijianRy'", RecyclerView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.bannerAdv = Utils.findRequiredViewAsType(source, R.id.bannerAdv, "field 'bannerAdv'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // The target field doubles as a bound flag: clearing it first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field drops the fragment's references to the bound views.
        target.ctcRy = null;
        target.youxuanRy = null;
        target.tuijianRy = null;
        target.tvMore = null;
        target.banner = null;
        target.bannerAdv = null;
    }
}
