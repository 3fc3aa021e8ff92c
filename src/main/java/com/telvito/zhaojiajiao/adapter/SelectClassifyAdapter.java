/*
 * Shows classification children by their cname and highlights the one whose cname equals the
 * "SELECT_NAME" preference. The preference is read again on every bind, so a caller that stores a
 * new name and then triggers a rebind moves the highlight. setSelectedIndex is one such trigger,
 * because it calls notifyDataSetChanged. selectedIndex and selectedName hold values for callers,
 * and binding reads neither of them.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.ClassificationModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class SelectClassifyAdapter extends BaseAdapter<ClassificationModel.ChildBean, BaseViewHolder> {
    public int selectedIndex = 0;
    public String selectedName = "一年级";


    public SelectClassifyAdapter(List<ClassificationModel.ChildBean> data, String name) {
        super(data);
        // The name passed in always replaces the field's initial value.
        this.selectedName = name;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged(); // 通知数据发生变化，重新绑定数据
    }

    /**
     * Unlike setSelectedIndex, this only stores the name and rebinds no rows.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_study_popup;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        ClassificationModel.ChildBean item = getData().get(position);


        TextView tvNM = viewHolder.itemView.findViewById(R.id.tvNM);

        tvNM.setText(item.getCname());

        String currentName = PreferencesRepository.getDefaultInstance().getString("SELECT_NAME", "");

        // The comparison uses exact, case-sensitive String.equals. Both branches set the colour
        // and the background, so a recycled row drops the previous item's highlight.
        if (getData().get(position).getCname().equals(currentName)) {
            tvNM.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tvNM.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tvNM.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_808080));
            tvNM.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }

}
