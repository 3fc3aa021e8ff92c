/*
 * Looks up seven views for QuestionActivity by id, stores them in its public fields and clears all
 * of them on unbind. The one-argument constructor searches the whole window through its decor
 * view.
 */
package com.telvito.zhaojiajiao.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class QuestionActivity_ViewBinding implements Unbinder {

    public QuestionActivity target;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if its id is missing; the typed ones also
        // throw if the view is not of the field's class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.questionRy, "field 'recyclerView'", RecyclerView.class);
        target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        // tvCommitPaper and llCommit are fetched as plain Views, so no cast check is made for
        // them.
        target.tvCommitPaper = Utils.findRequiredView(source, R.id.tvCommitPaper, "field 'tvCommitPaper'");
        target.llCommit = Utils.findRequiredView(source, R.id.llCommit, "field 'llCommit'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of nulling them
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvOn = null;
        target.tvNext = null;
        target.tvNum = null;
        target.tvCommit = null;
        target.tvCommitPaper = null;
        target.llCommit = null;
    }
}
