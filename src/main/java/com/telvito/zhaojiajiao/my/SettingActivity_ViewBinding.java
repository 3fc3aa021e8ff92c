/*
 * Connects SettingActivity to its layout. A view that is both a field and a click target is looked
 * up once, cast into the field, kept for unbind, and given a listener that calls onViewClick.
 * Views that are only click targets are kept and given a listener. unbind clears target, the
 * fields and every listener, and a second call throws.
 */
package com.telvito.zhaojiajiao.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * This class binds SettingActivity's fields and click listeners. Every listener forwards to
 * onViewClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind. That null is how a second unbind call is detected.
     */
    public SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // The description names both the field and the method, so a failed lookup reports both
        // uses of this id.
        View view = Utils.findRequiredView(source, R.id.zhuxiao, "field 'zhuxiao' and method 'onViewClick'");
        // castView checks the type of the view already found instead of looking it up again.
        target.zhuxiao = Utils.castView(view, R.id.zhuxiao, "field 'zhuxiao'", TextView.class);
        cancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", RelativeLayout.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOutLogin, "field 'btnOutLogin' and method 'onViewClick'");
        // btnOutLogin is declared as a plain View, so no cast is needed.
        target.btnOutLogin = view;
        outLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These views only get listeners. llVersion falls through to default in onViewClick, so
        // clicking it does nothing.
        view = Utils.findRequiredView(source, R.id.btnLeft, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClick'");
        agreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVersion, "method 'onViewClick'");
        versionView = view;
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
        // target is copied and then cleared first, so a repeated call reaches the throw.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps it from holding views after unbinding.
        target.tvCacheSize = null;
        target.tvVersion = null;
        target.zhuxiao = null;
        target.tvClear = null;
        target.btnOutLogin = null;

        // Each listener captures target, so each one is removed here along with its stored view.
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        outLoginView.setOnClickListener(null);
        outLoginView = null;
        backView.setOnClickListener(null);
        backView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        versionView.setOnClickListener(null);
        versionView = null;
    }

    /**
     * These fields are only used by unbind() to detach the listeners.
     */
    public View cancelAccountView;
    public View clearView;
    public View outLoginView;
    public View backView;
    public View privacyView;
    public View agreementView;
    public View versionView;
}
