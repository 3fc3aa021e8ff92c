/*
 * Binds a teacher's published courses, showing the title, teaching type, a starting price, the
 * class name with a rounded logo, and a review status. Each bind first resets the class name and
 * logo, so a recycled row does not show another course's values. It then maps the isCheck string
 * to a status label, colour and icon.
 */
package com.telvito.zhaojiajiao.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.TeacherCourseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class PushCourseListAdapter extends BaseAdapter<TeacherCourseModel, BaseViewHolder> {
    public PushCourseListAdapter(List<TeacherCourseModel> data) {
        super(data);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_pushcourse;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        TextView tvTypeName = viewHolder.getView(R.id.tvTypeName);
        TextView tvClass = viewHolder.getView(R.id.tvClass);
        TextView tvPrice = viewHolder.getView(R.id.tvPrice);
        TextView tvLabel = viewHolder.getView(R.id.tvLabel);

        TextView tvStatus = viewHolder.getView(R.id.tvStatus);
        ImageView ivStatus = viewHolder.getView(R.id.ivStatus);


        ImageView ivLogo = viewHolder.getView(R.id.ivLogo);


        // The views are looked up before this check, so with no data the method returns without
        // touching them.
        if (getData() == null) {
            return;
        }
        TeacherCourseModel item = getData().get(position);

        tvTypeName.setText(item.getTitle());

        tvLabel.setText(item.getTeachTypeName());
        // Example: a money value of 150 shows as "¥150元起". The value is concatenated as it is,
        // with no number formatting.
        tvPrice.setText("¥" + item.getMoney() + "元起");

        // Class name and logo are only set inside this block. With no class entity, or an empty
        // name, those views stay cleared.
        tvClass.setText("");
        // Clearing cancels any pending Glide load into this recycled ImageView, so an earlier
        // row's logo cannot arrive late and show here.
        Glide.with(viewHolder.itemView.getContext()).clear(ivLogo);
        if (item.getClassEntity() != null) {

            if (!TextUtils.isEmpty(item.getClassEntity().getName())) {
                tvClass.setText(item.getClassEntity().getName());
            }

            // Glide's RoundedCorners takes its radius in pixels, so 10 is not scaled by screen
            // density. The icon loads even when the class name is empty.
            Glide.with(viewHolder.itemView.getContext()).load(item.getClassEntity().getIco()).transform(new RoundedCorners(10)).into(ivLogo);
        }

        //审核状态 2：拒绝 1：同意 0：待审核
        switch (item.getIsCheck()) {
            case "0":
                tvStatus.setText("审核中");
                tvStatus.setTextColor(Color.parseColor("#FFAE4D"));
                ivStatus.setImageResource(R.mipmap.ic_auth_doing);
                break;
            case "1":
                tvStatus.setText("已审核");
                tvStatus.setTextColor(Color.parseColor("#13C887"));
                ivStatus.setImageResource(R.mipmap.ic_push_complete);
                break;
            case "2":
                tvStatus.setText("审核失败");
                tvStatus.setTextColor(Color.parseColor("#FF4D4F"));
                ivStatus.setImageResource(R.mipmap.ic_auth_normal);
                break;
        }

    }
}
