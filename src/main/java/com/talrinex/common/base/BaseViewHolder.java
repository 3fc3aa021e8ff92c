/*
 * A ViewHolder that remembers each child it finds by id, so later getView calls skip findViewById.
 */
package com.talrinex.common.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 查找并缓存子 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null and looked up again on the next call. The cast is
        // unchecked, so asking for the wrong view type fails at the caller.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        // Returns this for chained calls; an id absent from the layout throws
        // NullPointerException.
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }
}
