/*
 * Binds a teacher's education or work entries (LoginTeacherInfo.EducationInfo) into
 * item_education_timeline rows of four text fields: unit name, time span, work content and
 * position.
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

public class EducationTimeLineAdapter extends BaseAdapter<LoginTeacherInfo.EducationInfo, BaseViewHolder> {

    public EducationTimeLineAdapter(List<LoginTeacherInfo.EducationInfo> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_education_timeline;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvTypeName = holder.getView(R.id.tvTypeName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvTeacherType = holder.getView(R.id.tvTeacherType);
        // When getData() is null nothing is set, so the recycled views keep their earlier text.
        if (getData() != null) {
            LoginTeacherInfo.EducationInfo info = getData().get(position);
            tvTypeName.setText(info.getUnitName());
            // Start and end are joined with a hyphen, e.g. 2015 and 2019 give 2015-2019; a null
            // end is shown as the text null by string concatenation.
            tvTime.setText(info.getSartTime()+"-"+info.getEndTime());
            tvContent.setText(info.getWorkContent());
            tvTeacherType.setText(info.getPosition());
        }
    }
}
