/*
 * Draws one numbered circle per item, numbered from 1, so position 0 shows "1". Its color shows
 * whether the item has its own answer and whether that answer equals the correct one.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.R;

import java.util.List;

public class AnswerAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {


    public AnswerAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView textView = holder.itemView.findViewById(R.id.tvAnswer);
        textView.setText("" + (position + 1));
        // With no answer yet, the circle uses main text color on the normal background. An answer
        // equal to getAnswer by equals gets the checked background, and any other answer gets the
        // error background; both use white text.
        if (!TextUtils.isEmpty(getData().get(position).getMyAnswer())) {
            if (getData().get(position).getMyAnswer().equals(getData().get(position).getAnswer())) {
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_round_answer_checked);
            } else {
                textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                textView.setBackgroundResource(R.drawable.shape_round_answer_error);
            }
        } else {
            textView.setTextColor(holder.itemView.getResources().getColor(R.color.textMain));
            textView.setBackgroundResource(R.drawable.shape_round_answer_normal);
        }
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_answer;
    }


}
