/*
 * Wires PushDynamicActivity's image grid and text field to views found by id, then clears them on
 * unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.telvito.zhaojiajiao.dynamic.pushdynamic;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvito.zhaojiajiao.R;

public class PushDynamicActivity_ViewBinding implements Unbinder {

    public PushDynamicActivity target;

    @UiThread
    public PushDynamicActivity_ViewBinding(PushDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushDynamicActivity_ViewBinding(PushDynamicActivity target, View souce) {
        this.target = target;

        // Each lookup fails if the id is missing from the hierarchy or the view is not of the
        // requested type.
        target.rvImgs = Utils.findRequiredViewAsType(souce, R.id.rv_images, "field 'rvImgs'", RecyclerView.class);
        target.content = Utils.findRequiredViewAsType(souce, R.id.content, "field 'content'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushDynamicActivity target = this.target;
        // The target field doubles as the bound flag, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvImgs = null;
        target.content = null;
    }
}
