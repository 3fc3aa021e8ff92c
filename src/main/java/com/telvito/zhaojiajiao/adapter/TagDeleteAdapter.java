/*
 * Lists string tags, each with a delete icon, and appends one extra entry, addMarker, that is
 * drawn as an add button instead of a tag. Deleting removes the string from the data and refreshes
 * the list. The add button and the delete icon also signal a PracticeListView through showLoading
 * and hideLoading.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;

import app.mypractice.contract.PracticeListView;

import java.util.List;

public class TagDeleteAdapter extends BaseAdapter<String, BaseViewHolder> {
    /**
     * A tag whose text is exactly "ADD" is also drawn as the add button, since rows are told apart
     * only by equals against this value.
     */
    public static String addMarker = "ADD";//添加动作的标识
    public PracticeListView listener;

    public TagDeleteAdapter(List<String> data) {
        super(data);
        // The marker is appended once here, so the add entry comes after the tags given to the
        // constructor.
        getData().add(addMarker);//添加标识
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_delete_tag;
    }

    public void setListener(PracticeListView listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tag = holder.itemView.findViewById(R.id.tv_tag);
        TextView add = holder.itemView.findViewById(R.id.tv_add);
        ImageView ivDelete = holder.itemView.findViewById(R.id.ivDelete);
        LinearLayout llTag = holder.itemView.findViewById(R.id.llTag);
        tag.setText(getData().get(position));

        add.setOnClickListener(new AddClickListener(position));

        //若读取到的标识相同，则不显示tag而显示add条目
        if (getData().get(position).equals(addMarker)) {
            llTag.setVisibility(View.GONE);
            add.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        }

        ivDelete.setOnClickListener(v -> {

            if (listener != null) {
                listener.hideLoading();
            }
            // Removes by the position captured at bind time. notifyDataSetChanged then rebinds
            // every row, so the remaining handlers get renewed positions.
            getData().remove(position);
            notifyDataSetChanged();

        });
    }

    public class AddClickListener implements View.OnClickListener {
        public int position;

        public AddClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // showLoading is the only signal sent for an add tap, and nothing is added to the list
            // here.
            if (v.getId() == R.id.tv_add) {
                if (listener != null) {
                    listener.showLoading();
                }
            }
        }
    }
}
