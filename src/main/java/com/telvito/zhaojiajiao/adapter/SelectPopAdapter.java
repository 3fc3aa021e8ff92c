/*
 * Shows the keys of a KeyValue list, colouring the row at selectedIndex in the highlight colour
 * and all other rows grey. The index starts at -1, which matches no row. setSelectedIndex stores a
 * new index and rebinds all rows, so the old highlight is cleared.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.KeyValue;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class SelectPopAdapter extends BaseAdapter<KeyValue, BaseViewHolder> {
    public int selectedIndex = -1;


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged(); // 通知数据发生变化，重新绑定数据
    }

    public SelectPopAdapter(List<KeyValue> data) {
        super(data);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_pop_select;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {

        TextView tvKey = viewHolder.getView(R.id.tv_key);


        tvKey.setText(getData().get(position).getKey());

        // Selection is by position only, so the highlight stays on the same index if the list
        // changes under it.
        if (position == selectedIndex) {
            tvKey.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
        } else {
            tvKey.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_808080));
        }

    }


}
