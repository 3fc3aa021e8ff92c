/*
 * Renders a two-level category list: each parent row shows its name and hosts a nested
 * RecyclerView, whose SelectClassifyAdapter lists that parent's children. A tap on a child is
 * forwarded, with the child's id, name and position, to the ChildClickListener registered through
 * setOnChildClickListener. The child adapter from the latest bind is kept in childAdapter, and
 * getSelectedName and refresh read it.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ClassificationModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

/**
 * @description 课程分类
 */
public class ClassificationAdapter extends BaseAdapter<ClassificationModel, BaseViewHolder> {
    public int selectedPosition = -1;
    public String selectedName = "";
    public ChildClickListener clickListener;
    /**
     * Holds only the child adapter created by the most recent bind, so getSelectedName and refresh
     * act on that one row.
     */
    public SelectClassifyAdapter childAdapter;

    public ClassificationAdapter(List<ClassificationModel> data) {
        super(data);
    }

    /**
     * Delegates to the most recently bound child adapter. childAdapter is null until the first row
     * has been bound, so call this only after binding.
     */
    public String getSelectedName() {
        return childAdapter.getSelectedName();
    }

    /**
     * Repaints the parent rows first and then the child adapter built by the latest bind. The same
     * binding precondition as getSelectedName holds here.
     */
    public void refresh() {
        notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    public void onSelectChanged(int newPosition) {

    }


    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        RecyclerView childRy = holder.itemView.findViewById(R.id.childRy);

        // A null or empty list skips setup entirely, leaving a recycled row's previous name and
        // child adapter in place.
        if (getData() != null && getData().size() > 0) {
            tvName.setText(getData().get(position).getCname());

            // A new child adapter is built on every bind. Its selection reflects selectedName as it
            // was at bind time.
            childAdapter = new SelectClassifyAdapter(getData().get(position).getChild(), selectedName);
            childRy.setAdapter(childAdapter);
            // The listener field is read at click time, so a ChildClickListener set after binding
            // still receives taps. With none set, taps are dropped.
            childAdapter.setOnItemViewClickListener((currentPosition, data) -> {
                if (clickListener != null) {
                    clickListener.onChildClick(data.getId(), data.getCname(), currentPosition);
                }
            });
        }
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_classify_parent;
    }

    public interface ChildClickListener {
        void onChildClick(String id, String cname, int position);
    }

    public void setOnChildClickListener(ChildClickListener childClickListener) {
        this.clickListener = childClickListener;
    }
}
