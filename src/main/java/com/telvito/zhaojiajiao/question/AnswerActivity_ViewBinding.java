/*
 * Finds AnswerActivity's two bottom buttons, the bottom bar and the answer list by id and writes
 * them into its public fields; unbind nulls them again. The buttons and the list are checked
 * against their field types, llBottom is taken as a plain View, and any missing view throws with
 * the field's name in the message.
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

public class AnswerActivity_ViewBinding implements Unbinder {

    public AnswerActivity target;

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
        this.target = target;

        target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
        target.llBottom = Utils.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerActivity target = this.target;
        // Throws on a second unbind, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLook = null;
        target.tvComplete = null;
        target.llBottom = null;
        target.recyclerView = null;
    }
}
