/*
 * Shows HomeTeachCourse names as menu rows and highlights the one whose name equals the
 * "SELECT_NAME" preference, so the selection is kept in preferences rather than in the adapter.
 * Each bind reads the preference again. After a caller changes it, a notifyDataSetChanged call
 * moves the highlight.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.HomeTeachCourse;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class SelectGradeAdapter extends BaseAdapter<HomeTeachCourse, BaseViewHolder> {

    public SelectGradeAdapter(List<HomeTeachCourse> data, RecyclerView recyclerView) {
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
        HomeTeachCourse item = getData().get(position);


        TextView tvNM = viewHolder.itemView.findViewById(R.id.tvNM);

        tvNM.setText(item.getName());


        // The preference is read for each row on each bind and is not cached on the adapter.
        String currentName = PreferencesRepository.getDefaultInstance().getString("SELECT_NAME", "");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //根据唯一标识加是否选中的判断依据

        if (getData().get(position).getName().equals(currentName)) {
            tvNM.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tvNM.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tvNM.setTextColor(viewHolder.itemView.getResources().getColor(R.color.color_808080));
            tvNM.setBackground(viewHolder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }
    }
}
