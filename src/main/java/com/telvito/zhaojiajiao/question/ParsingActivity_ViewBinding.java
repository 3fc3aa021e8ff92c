/*
 * Binds only the answerRy RecyclerView into ParsingActivity.recyclerView, searching the activity's
 * decor view when no root is given, and throws with the field's name if the view is absent or is
 * not a RecyclerView. unbind nulls the field and throws if it is called twice.
 */
package com.telvito.zhaojiajiao.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class ParsingActivity_ViewBinding implements Unbinder {

    public ParsingActivity target;

    @UiThread
    public ParsingActivity_ViewBinding(ParsingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParsingActivity_ViewBinding(ParsingActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answerRy, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParsingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
