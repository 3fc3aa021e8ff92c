/*
 * Binds home-screen courses (HomeTeachCourse) into item_home_course cells, each showing the course
 * name and an icon that Glide loads from the course's getIco() value.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.HomeTeachCourse;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeCourseAdapter extends BaseAdapter<HomeTeachCourse, BaseViewHolder> {


    public HomeCourseAdapter(List<HomeTeachCourse> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_home_course;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        ImageView courseIcon = holder.getView(R.id.courseIcon);
        TextView courseName = holder.getView(R.id.courseName);
        // Nothing is bound when getData() is null, so a recycled cell keeps its earlier name and
        // icon.
        if(getData()!=null){
            courseName.setText(getData().get(position).getName());
            Glide.with(holder.itemView.getContext()).load(getData().get(position).getIco()).into(courseIcon);

        }
    }
}
