/*
 * Sets the holder's tvItem to the tv_item TextView found under the given item view and clears it
 * on unbind. There is no one-argument constructor because a view holder has no window to search,
 * so BottomSheetViewHolder binds against its own itemView.
 */
package com.telvito.zhaojiajiao.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.telvito.zhaojiajiao.R;

import butterknife.internal.Utils;

public class BottomSheetAdapter$BottomSheetViewHolder_ViewBinding implements Unbinder {

    public BottomSheetAdapter.BottomSheetViewHolder target;

    @UiThread
    public BottomSheetAdapter$BottomSheetViewHolder_ViewBinding(BottomSheetAdapter.BottomSheetViewHolder target,
                                                                View source) {
        this.target = target;

        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetAdapter.BottomSheetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItem = null;
    }
}
