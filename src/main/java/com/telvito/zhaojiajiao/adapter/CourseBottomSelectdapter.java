/*
 * Lists a course's videos in a bottom selection sheet, numbering each row and highlighting the row
 * at selectedPosition. Selection changes only through setSelectedPosition, which rebinds every
 * row. A tap does not change the selection: it only reports the video's address, name and position
 * to the ItemSelectListener.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CourseDetailModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;

import java.util.List;

/**
 * @description 课程选择
 */
public class CourseBottomSelectdapter extends BaseAdapter<CourseDetailModel.VdataBean.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    public int selectedPosition = 0;
    public ItemSelectListener itemSelectListener;


    public CourseBottomSelectdapter(List<CourseDetailModel.VdataBean.ListBean> data) {
        super(data);
    }

    public void setOnItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Rebinds every row, so both the old and the new selected row repaint. The position is not
     * bounds-checked.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_course_bottom_select;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        View rootView = holder.itemView.findViewById(R.id.rootView);
        ImageView ivNotVipLook = holder.itemView.findViewById(R.id.ivNotVipLook);

        // Labels are 1-based, e.g. position 2 with the name "Intro" shows "3.Intro".
        tv_name.setText((position + 1) + "." + getData().get(position).getVname());

        if (selectedPosition == position) {
            tv_name.setSelected(true);
            rootView.setBackgroundResource(R.drawable.shape_bottom_selection_pressed);
        } else {
            tv_name.setSelected(false);
            rootView.setBackgroundResource(R.drawable.shape_bottom_selection_normal);
        }

        // When isPrivacyAccepted returns false, the ivNotVipLook badge shows only on positions 0
        // and 1. When it returns true, the badge is hidden on every row.
        boolean isVipUser = AppImpl.getInstance().isPrivacyAccepted();
        if (!isVipUser) {
            if (position >= 2) {
                ivNotVipLook.setVisibility(View.GONE);
            } else {
                ivNotVipLook.setVisibility(View.VISIBLE);
            }
        } else {
            ivNotVipLook.setVisibility(View.GONE);
        }

        // The listener is called without a null check, so setOnItemSelectListener must be called
        // before any row is tapped.
        tv_name.setOnClickListener(v -> {
            itemSelectListener.onItemSelect(getData().get(position).getAddress(), getData().get(position).getVname(), position);
        });
    }

    public interface ItemSelectListener {
        void onItemSelect(String url, String name, int position);
    }
}
