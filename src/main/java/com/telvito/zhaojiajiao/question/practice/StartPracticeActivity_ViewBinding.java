/*
 * Binds StartPracticeActivity's question list, navigation and count labels, commit controls and
 * status view to views found by id, and clears every one of them on unbind. The single-argument
 * constructor searches from the activity's window decor view. The two-argument form accepts any
 * root view.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import butterknife.internal.Utils;

public class StartPracticeActivity_ViewBinding implements Unbinder {
    public StartPracticeActivity target;

    @UiThread
    public StartPracticeActivity_ViewBinding(StartPracticeActivity target) {
        // The decor view is the window's top-level view, so lookups cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartPracticeActivity_ViewBinding(StartPracticeActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionRy, "field 'recyclerView'", RecyclerView.class);
        target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        // tvCommitPaper and llCommit are fetched as plain View without a type cast, unlike the
        // other fields.
        target.tvCommitPaper = Utils.findRequiredView(source, R.id.tvCommitPaper, "field 'tvCommitPaper'");
        target.llCommit = Utils.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
        // The status view is cast to the app's RequestResultStatusView; any other view under this
        // id raises an error.
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartPracticeActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to these views once unbinding is
        // done.
        target.recyclerView = null;
        target.tvOn = null;
        target.tvNext = null;
        target.tvNum = null;
        target.tvCommitPaper = null;
        target.llCommit = null;
        target.empty = null;
        target.tvCommit = null;
    }
}
