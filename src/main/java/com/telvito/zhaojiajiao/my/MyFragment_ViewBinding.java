/*
 * Connects MyFragment to its layout. The constructor finds the five display views and assigns them
 * into the fragment's fields, then gives each of the ten clickable rows a listener that calls the
 * fragment's onViewClick. unbind reverses every step. Because it nulls target first, a second
 * unbind throws instead of running again.
 */
package com.telvito.zhaojiajiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. That null is how a second unbind call is detected.
     */
    public MyFragment target;

    /**
     * findRequiredViewAsType fails if the id is missing from source or the view has the wrong
     * type. The quoted description names the field in that error.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivWS = Utils.findRequiredViewAsType(source, R.id.ivWS, "field 'ivWS'", ImageView.class);
        target.tvInfoStatus = Utils.findRequiredViewAsType(source, R.id.tvInfoStatus, "field 'tvInfoStatus'", TextView.class);
        target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
        // Each clickable view is kept in a field of this class so unbind() can remove its listener
        // later.
        loginView = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClick'");
        // A DebouncingOnClickListener drops a rapid second tap, so a double tap does not start the
        // target activity twice.
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        rzView = Utils.findRequiredView(source, R.id.llRZ, "method 'onViewClick'");
        rzView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        collectView = Utils.findRequiredView(source, R.id.myCollect, "method 'onViewClick'");
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        settingView = Utils.findRequiredView(source, R.id.set, "method 'onViewClick'");
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        mainView = Utils.findRequiredView(source, R.id.myMain, "method 'onViewClick'");
        mainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        pushView = Utils.findRequiredView(source, R.id.myPush, "method 'onViewClick'");
        pushView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        wsView = Utils.findRequiredView(source, R.id.llWS, "method 'onViewClick'");
        wsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        kefuView = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClick'");
        kefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        dynamicView = Utils.findRequiredView(source, R.id.myDynamic, "method 'onViewClick'");
        dynamicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        practiceView = Utils.findRequiredView(source, R.id.myLianXi, "method 'onViewClick'");
        practiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }


    /**
     * target is copied and then cleared before any other work, so a repeated call reaches the
     * throw instead of nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields keeps it from holding views that belong to a destroyed
        // layout.
        target.ivHead = null;
        target.tvName = null;
        target.ivWS = null;
        target.tvInfoStatus = null;
        target.tvAuthStatus = null;

        // Each anonymous listener captures target, so removing it lets the fragment be released
        // even if the views outlive the binding.
        loginView.setOnClickListener(null);
        loginView = null;
        rzView.setOnClickListener(null);
        rzView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        mainView.setOnClickListener(null);
        mainView = null;
        pushView.setOnClickListener(null);
        pushView = null;
        wsView.setOnClickListener(null);
        wsView = null;
        kefuView.setOnClickListener(null);
        kefuView = null;
        dynamicView.setOnClickListener(null);
        dynamicView = null;
        practiceView.setOnClickListener(null);
        practiceView = null;
    }

    /**
     * These fields are only used by unbind() to detach the listeners.
     */
    public View loginView;
    public View rzView;
    public View collectView;
    public View settingView;
    public View mainView;
    public View pushView;
    public View wsView;
    public View kefuView;
    public View dynamicView;
    public View practiceView;
}
