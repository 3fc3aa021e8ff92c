/*
 * Base RecyclerView adapter. onCreateViewHolder inflates the layout chosen by
 * getItemViewLayoutResId and hands the view to getViewHolder. onBindViewHolder attaches the
 * optional click listener and then delegates to onBindBaseViewHolder. The data list is held by
 * reference, not copied, so direct edits to it need the caller's own notify call.
 */
package com.talrinex.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 通用 RecyclerView 适配器：子类给出条目布局、ViewHolder 和绑定，条目点击交给 OnItemViewClickListener
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private List<T> mData;
    private OnItemViewClickListener<T> mOnItemViewClickListener;

    public BaseAdapter(List<T> data) {
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 换成新的数据列表
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> listener) {
        mOnItemViewClickListener = listener;
    }

    public abstract int getItemViewLayoutResId(int viewType);

    public abstract VH getViewHolder(int viewType, View itemView);

    public abstract void onBindBaseViewHolder(@NonNull VH holder, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemViewLayoutResId(viewType), parent, false);
        return getViewHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The listener is attached at bind time, so a listener set later reaches only holders
        // bound after that.
        if (mOnItemViewClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind time. A moved row
                // reports its current position, and a row being removed reports NO_POSITION and is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    mOnItemViewClickListener.onClick(pos, mData.get(pos));
                }
            });
        }
        onBindBaseViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemViewClickListener<T> {
        void onClick(int position, T data);
    }
}
