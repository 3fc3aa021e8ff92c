/*
 * Lists past exam papers, one row per PaperListModel, showing each paper's title and creation date
 * as text.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.PaperListModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class ZhenTiHistoryListAdapter extends BaseAdapter<PaperListModel, BaseViewHolder> {

    public ZhenTiHistoryListAdapter(List<PaperListModel> data) {
        super(data);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_zhenti_item;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvTime = holder.getView(R.id.tvTime);

        // Both views are written from the same item at this position. When the data list is null,
        // the row's text is not written at all.
        if (getData() != null) {

            tvName.setText(getData().get(position).getPaperTitle());
            tvTime.setText(getData().get(position).getCreateDate());
        }
    }
}
