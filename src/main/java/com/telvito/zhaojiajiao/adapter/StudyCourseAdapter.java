/*
 * Lists study courses. Each ListBean's name is bound into a text view, and its image URL is loaded
 * into a cover with Glide.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.StudyListModel;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class StudyCourseAdapter extends BaseAdapter<StudyListModel.ListBean, BaseViewHolder> {

    public StudyCourseAdapter(List<StudyListModel.ListBean> data) {
        super(data);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_study_curse;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        StudyListModel.ListBean bean = getData().get(position);

        holder.setText(R.id.tv_course_name, bean.getName());
        ImageView imageView = holder.itemView.findViewById(R.id.iv_course_cover);

        String url = bean.getImg();
        // Glide cancels any earlier load into the same ImageView when a new one starts, so a
        // recycled row shows its own cover. RoundedCorners rounds the image with a 14-pixel
        // radius.
        Glide.with(holder.itemView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(imageView);

    }
}
