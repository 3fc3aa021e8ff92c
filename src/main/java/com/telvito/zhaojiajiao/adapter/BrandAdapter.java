/*
 * Binds each HomeTeachCourse as one text row in the drawer popup list, showing its name and
 * styling the row as selected or unselected from the item's own checked flag.
 */
package com.telvito.zhaojiajiao.adapter;

import android.widget.TextView;

import com.talrinex.data.model.HomeTeachCourse;
import com.telvito.zhaojiajiao.R;

/**
 * @description 品牌筛选
 */
public class BrandAdapter extends AbsRecycleAdapter<HomeTeachCourse> {
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_drawer_popup;
    }

    @Override
    public void bindItem(AbsRecycleAdapter.VH holder, HomeTeachCourse data, int position) {
        TextView tv_NM = holder.itemView.findViewById(R.id.tvNM);
        tv_NM.setText(data.getName());

        // Selection styling is read from the model on every bind, so toggling isChecked and
        // rebinding the row is enough to repaint it. Both branches set the text color and the
        // background, so a recycled view never keeps the other state.
        if (data.isChecked()) {
            tv_NM.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tv_NM.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tv_NM.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            tv_NM.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }
}
