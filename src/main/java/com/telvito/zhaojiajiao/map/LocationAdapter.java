/*
 * Shows a list of LocationItem rows with single selection. Each row displays the item's name and
 * address, and the row at selectedPosition gets a check icon and a distinct background. The
 * selection is only an index held by the adapter.
 */
package com.telvito.zhaojiajiao.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;

import app.main.feature.location.LocationItem;

import java.util.List;

public class LocationAdapter extends BaseAdapter<LocationItem, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until the setter is called.
     */
    public int selectedPosition;

    /**
     * Stores the index only and triggers no redraw; rows already bound keep their old look until
     * they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public LocationAdapter(List<LocationItem> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder getViewHolder(int position, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.location_name);
        TextView local = holder.itemView.findViewById(R.id.location_local);
        ImageView select = holder.itemView.findViewById(R.id.ivSelect);
        name.setText(getData().get(position).name);
        local.setText(getData().get(position).address);
        // Both branches set the icon visibility and the background. This way a reused row never
        // keeps an earlier selection's look. With selectedPosition = 2, only row 2 shows the icon.
        if (selectedPosition == position) {
            select.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundResource(R.color.colorBackground);
        } else {
            select.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public int getItemViewLayoutResId(int position) {
        // Every position uses the same row layout.
        return R.layout.recy_location_item;
    }
}
