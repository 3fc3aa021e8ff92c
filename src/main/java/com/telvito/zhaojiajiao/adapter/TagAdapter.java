/*
 * Draws each KeyValue as a tag chip showing its key. A checked item is orange on the selected
 * background, and an unchecked one is grey on the normal background.
 */
package com.telvito.zhaojiajiao.adapter;

import android.widget.TextView;

import com.talrinex.data.model.KeyValue;
import com.telvito.zhaojiajiao.R;

public class TagAdapter extends AbsRecycleAdapter<KeyValue> {

    @Override
    public void bindItem(AbsRecycleAdapter.VH holder, KeyValue item, int position) {
        TextView tvNM = holder.itemView.findViewById(R.id.tvNM);
        tvNM.setText(item.getKey());
        // Both branches set the text colour and the background, so a recycled chip always reflects
        // the current item's checked flag.
        if (item.isChecked()) {
            tvNM.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tvNM.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tvNM.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            tvNM.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_tag;
    }
}
