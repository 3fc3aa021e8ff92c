/*
 * Shows recommended teacher courses: title, teaching-tag chips, teaching age and lesson count,
 * distance, price, a gold or recommend badge, and an avatar. The avatar comes either from the
 * first personal-style image or from the course icon, chosen once per adapter by usePersonStyle.
 * Tag chips are built in code on every bind, so the tag container is emptied first to keep
 * recycled rows from stacking chips from earlier rows. Everything past the title is set only when
 * the item has teacher info.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.TeacherCourseModel;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Arrays;
import java.util.List;

public class TeacherRecommendAdapter extends BaseAdapter<TeacherCourseModel, BaseViewHolder> {

    /**
     * Fixed at construction. It switches both the image source and the default avatar drawable.
     */
    public boolean usePersonStyle;

    /**
     * @param data           数据源
     * @param usePersonStyle true 头像使用个人风采的第一张图, false 头像使用课程封面
     */
    public TeacherRecommendAdapter(List<TeacherCourseModel> data, boolean usePersonStyle) {
        super(data);
        this.usePersonStyle = usePersonStyle;
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_recommend;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        ImageView userIcon = holder.getView(R.id.userIcon);
        ImageView ivGold = holder.getView(R.id.ivGold);
        TextView userName = holder.getView(R.id.userName);
        TextView rankage = holder.getView(R.id.rankage);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvDistance = holder.getView(R.id.tvDistance);
        LinearLayout llTag = holder.getView(R.id.llTag);

        //每次都删除子view
        if (getData() != null) {
            // The container is emptied even when the bean or its teacher info is null, so such
            // rows show no chips.
            llTag.removeAllViews();
            //~~数据赋值~~
            TeacherCourseModel bean = getData().get(position);
            if (bean != null) {
                userName.setText(bean.getTitle());

                if (bean.getTeacherInfo() != null) {

                    // Each comma-separated tag gets a chip: "math,english" gives two chips, a single
                    // "math" one.
                    if (!TextUtils.isEmpty(bean.getTeacherInfo().getTeachTags())) {
                        List<String> strList = Arrays.asList(bean.getTeacherInfo().getTeachTags().split(","));
                        //创建子view并添加到父容器中
                        for (int i = 0; i < strList.size(); i++) {
                            // Each chip is styled here: 6dp by 3dp padding converted with
                            // ScreenUtils.dp2px, 10sp text, and blue text on the blue tag
                            // background.
                            TextView textView = new TextView(holder.itemView.getContext());
                            //动态创建LinearLayout布局参数
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textView.setLayoutParams(layoutParams);
                            textView.setText(strList.get(i));

                            textView.setPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(3), ScreenUtils.dp2px(6), ScreenUtils.dp2px(3));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_396BFF));
                            textView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.tag_bg_blue));
                            //布局样式修改
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                            // The params fetched back are the same object set above. The 10 in
                            // setMargins is in pixels and spaces the chips apart on the right.
                            params.setMargins(0, 0, 10, 0);
                            textView.setLayoutParams(params);
                            llTag.addView(textView);
                        }
                    }

                    // Builds text such as 教龄5年 | 授课120节 from the teaching age and the lesson
                    // count.
                    rankage.setText("教龄" + bean.getTeacherInfo().getTeachAge() + "年" + " | " + "授课" + bean.getTeacherInfo().getLectureNumber() + "节");
                    tvDistance.setText(bean.getGpsDesc());
                    // Shows the money as a starting price, so 200 becomes ¥200起.
                    tvPrice.setText("¥" + bean.getMoney() + "起");


                    // Each branch sets an image, so the badge never keeps a recycled row's icon.
                    if (bean.getTeacherInfo().isGold()) {
                        ivGold.setImageResource(R.mipmap.jinpai);
                    } else {
                        ivGold.setImageResource(R.mipmap.tuijian);
                    }

                    // If there is no image to load (empty style list, or null class entity),
                    // userIcon keeps the default set here, not the previous row's image.
                    Glide.with(holder.itemView.getContext()).clear(userIcon);
                    userIcon.setImageResource(usePersonStyle ? R.mipmap.ic_head_defult : R.mipmap.img_defult);
                    // With usePersonStyle, only the first entry of a non-empty personal-style list
                    // is loaded. Otherwise the course icon is used when there is a class entity.
                    // Both loads round corners by 10 pixels, cache on disk with
                    // DiskCacheStrategy.ALL, and show the matching default image as a placeholder.
                    if (usePersonStyle) {
                        if (bean.getTeacherInfo() != null && bean.getTeacherInfo().getPersonStyleList() != null && bean.getTeacherInfo().getPersonStyleList().size() > 0) {
                            //个人风采
                            Glide.with(holder.itemView.getContext()).load(bean.getTeacherInfo().getPersonStyleList().get(0)).transform(new RoundedCorners(10)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_head_defult).into(userIcon);
                        }

                    } else {
                        if (bean.getClassEntity() != null) {

                            //列表显示课程封面
                            Glide.with(holder.itemView.getContext()).load(bean.getClassEntity().getIco()).transform(new RoundedCorners(10)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.mipmap.img_defult).into(userIcon);

                        }
                    }
                }
            }
        }
    }
}
