package com.telvito.zhaojiajiao.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import e.c.c_2;
import e.c.g_2;

public class MyFragment_ViewBinding implements Unbinder {
    public MyFragment target;

    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // Each description string matches the field or method name in MyFragment. Keep them
        // aligned when renaming.
        target.ivHead = g_2.f(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
        target.tvName = g_2.f(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivWS = g_2.f(source, R.id.ivWS, "field 'ivWS'", ImageView.class);
        target.tvInfoStatus = g_2.f(source, R.id.tvInfoStatus, "field 'tvInfoStatus'", TextView.class);
        target.tvAuthStatus = g_2.f(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
        // Each clickable view is kept in a field of this class so a() can remove its listener
        // later.
        loginView = g_2.e(source, R.id.ll_login, "method 'onViewClick'");
        loginView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        rzView = g_2.e(source, R.id.llRZ, "method 'onViewClick'");
        rzView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        collectView = g_2.e(source, R.id.myCollect, "method 'onViewClick'");
        collectView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        settingView = g_2.e(source, R.id.set, "method 'onViewClick'");
        settingView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        mainView = g_2.e(source, R.id.myMain, "method 'onViewClick'");
        mainView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        pushView = g_2.e(source, R.id.myPush, "method 'onViewClick'");
        pushView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        wsView = g_2.e(source, R.id.llWS, "method 'onViewClick'");
        wsView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        kefuView = g_2.e(source, R.id.kefu, "method 'onViewClick'");
        kefuView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        dynamicView = g_2.e(source, R.id.myDynamic, "method 'onViewClick'");
        dynamicView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
        practiceView = g_2.e(source, R.id.myLianXi, "method 'onViewClick'");
        practiceView.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClick(p0);
            }
        });
    }


    /**
     * target is cleared first, so a second call throws instead of unbinding twice. Removing the
     * listeners means the views no longer call into the fragment after unbinding.
     */
    @Override
    @CallSuper
    public void a() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHead = null;
        target.tvName = null;
        target.ivWS = null;
        target.tvInfoStatus = null;
        target.tvAuthStatus = null;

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
     * These fields are only used by a() to detach the listeners.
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
