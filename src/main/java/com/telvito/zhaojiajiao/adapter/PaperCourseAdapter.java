/*
 * Lists course names from PaperMenuListModel.CourseListBean in the drawer popup layout and
 * highlights one of them. setSelectedIndex stores the index and redraws every row. Binding shows
 * each course's name and gives the row at the stored index orange text on the selected shape,
 * while every other row gets grey text on the normal shape.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.PaperMenuListModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class PaperCourseAdapter extends BaseAdapter<PaperMenuListModel.CourseListBean, BaseViewHolder> {

    public PaperCourseAdapter(List<PaperMenuListModel.CourseListBean> models) {
        super(models);
    }

    //表示选中的 item 的索引
    public int selectedIndex;

    //将选中的 item 索引值设置成自定义的索引值
    public void setSelectedIndex(int index) {
        // The field starts at 0, so the first course is highlighted until another index is set; an
        // index outside the list highlights none.
        selectedIndex = index;
        //notifyDataSetChanged()这个方法用于刷新数据
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewLayoutResId(int type) {
        return R.layout.item_drawer_popup;
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        TextView tv = holder.itemView.findViewById(R.id.tvNM);
        tv.setText(getData().get(position).getName());


        // Both branches set color and background, so a recycled row never keeps the highlight of a
        // course it showed earlier.
        if (selectedIndex == position) {
            tv.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_FF7A45));
            tv.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_selected));
        } else {
            tv.setTextColor(holder.itemView.getResources().getColor(R.color.color_808080));
            tv.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_menu_normal));
        }

    }
}
