/*
 * Lists a course's subject videos, numbering each row and marking the row at selectedPosition with
 * a playing icon and a highlighted background. Selection changes only through setSelectedPosition,
 * and getSelectedPosition exposes the current choice. A tap reports the video path, name and
 * position to the VideoSelectListener without changing the highlight itself.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectionModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;

import java.util.List;

/**
 * @description 课程选择
 */
public class CourseSelectAdapter extends BaseAdapter<SelectionModel, BaseViewHolder> {

    /**
     * Defaults to 0, so the first video is marked as playing until a selection is set.
     */
    public int selectedPosition = 0;
    public VideoSelectListener videoSelectListener;

    public CourseSelectAdapter(List<SelectionModel> data) {
        super(data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setOnVideoSelectListener(VideoSelectListener videoSelectListener) {
        this.videoSelectListener = videoSelectListener;
    }

    /**
     * Rebinds every row, so the old row loses the playing icon and the new row gains it.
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
        return R.layout.item_course_select;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        View rootView = holder.itemView.findViewById(R.id.rootView);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        ImageView ivPlaying = holder.itemView.findViewById(R.id.ivPlaying);
        TextView tvNotVip = holder.itemView.findViewById(R.id.tvNotVip);

        // Row labels count from 1, so position 0 named "Basics" shows "1.Basics".
        tv_name.setText((position + 1) + "." + getData().get(position).getSubjectVideoName());
        if (selectedPosition == position) {
            tv_name.setSelected(true);
            ivPlaying.setVisibility(View.VISIBLE);

            rootView.setBackgroundResource(R.drawable.shape_round_course_bg);
        } else {
            tv_name.setSelected(false);
            ivPlaying.setVisibility(View.GONE);

            rootView.setBackgroundResource(R.drawable.shape_round_course_bg_normal);
        }

        // With isPrivacyAccepted false, tvNotVip appears only on positions 0 and 1. With it true,
        // tvNotVip is hidden on every row.
        boolean isVipUser = AppImpl.getInstance().isPrivacyAccepted();
        if (!isVipUser) {
            if (position >= 2) {
                tvNotVip.setVisibility(View.GONE);
            } else {
                tvNotVip.setVisibility(View.VISIBLE);
            }
        } else {
            tvNotVip.setVisibility(View.GONE);
        }

        // The whole row is the tap target. With no listener set, the tap is ignored.
        rootView.setOnClickListener(v -> {
            if (videoSelectListener != null) {
                videoSelectListener.onVideoSelect(getData().get(position).getVideoPath(), getData().get(position).getSubjectVideoName(), position);
            }
        });

    }

    public interface VideoSelectListener {
        void onVideoSelect(String path, String name, int position);
    }
}
