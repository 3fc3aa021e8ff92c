/*
 * Shows one row per paper with its title, area name and a topic count sentence. The three text
 * views are fetched through the holder, and all are filled only when getData() is non-null.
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

public class PaperListAdapter extends BaseAdapter<PaperListModel, BaseViewHolder> {

    public PaperListAdapter(List<PaperListModel> models) {
        super(models);
    }


    @Override
    public int getItemViewLayoutResId(int type) {
        return R.layout.item_paper_list;
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        TextView tvName = holder.getView(R.id.tvName);
        TextView tvArea = holder.getView(R.id.tvArea);
        TextView tvNum = holder.getView(R.id.tvNum);
        if (getData() != null) {
            tvName.setText(getData().get(position).getPaperTitle());
            tvArea.setText(getData().get(position).getAreaName());
            // Builds the Chinese count sentence around the number, so a topic count of 20 yields
            // 共20道题.
            tvNum.setText("共" + getData().get(position).getTopicNum() + "道题");
        }

    }

}
