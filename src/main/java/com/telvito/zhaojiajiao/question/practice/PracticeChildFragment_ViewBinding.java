/*
 * Wires PracticeChildFragment's RecyclerView and two TextViews to views found by id under a given
 * root view, and clears them again on unbind.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class PracticeChildFragment_ViewBinding implements Unbinder {
    public PracticeChildFragment target;

    @UiThread
    public PracticeChildFragment_ViewBinding(PracticeChildFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted name labels
        // the field in the error raised when the view is missing or of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listRy, "field 'recyclerView'", RecyclerView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeChildFragment target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvMenu = null;
        target.tvValue = null;
    }
}
