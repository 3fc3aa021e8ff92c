/*
 * Shows a list of a teacher's case entries, writing each entry's title and content into two text
 * views of the item_case row layout returned by getItemViewLayoutResId.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class CaseListAdapter extends BaseAdapter<LoginTeacherInfo.CaseInfo, BaseViewHolder> {
    public CaseListAdapter(List<LoginTeacherInfo.CaseInfo> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvTypeName = holder.getView(R.id.tvTypeName);
        TextView tvContent = holder.getView(R.id.tvContent);

        // When the data list is null, the row keeps whatever text its recycled views already hold.
        // Otherwise position indexes straight into the list, so it must be within the list's size.
        if (getData() != null) {
            tvTypeName.setText(getData().get(position).getTitle());
            tvContent.setText(getData().get(position).getContent());
        }
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_case;
    }
}
