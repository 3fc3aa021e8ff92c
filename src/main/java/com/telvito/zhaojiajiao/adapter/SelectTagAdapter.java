/*
 * Lists HomeTeachCourse names in the same drawer row layout as the grade list, but tracks the
 * choice by position rather than by a stored name. selectedIndex starts at -1, so no row is
 * highlighted until setSelectedIndex sets a position and rebinds every row.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.HomeTeachCourse;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class SelectTagAdapter extends BaseAdapter<HomeTeachCourse, BaseViewHolder> {
    public int selectedIndex = -1;


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged(); // 通知数据发生变化，重新绑定数据
    }

    public SelectTagAdapter(List<HomeTeachCourse> data) {
        super(data);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_drawer_popup;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {

        TextView tvKey = viewHolder.getView(R.id.tvNM);


        tvKey.setText(getData().get(position).getName());

        // The chosen row gets the highlight colour and shape_menu_selected. Every other row is
        // reset to grey and shape_menu_normal, so recycled rows lose an old highlight.
        if (position == selectedIndex) {
            tvKey.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));

            tvKey.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));

        } else {
            tvKey.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_808080));
            tvKey.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));

        }

    }


}
