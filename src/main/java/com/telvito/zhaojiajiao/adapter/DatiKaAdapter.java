/*
 * Draws the answer-card grid, one numbered cell per question. A cell is filled when getMyAnswer
 * returns a non-empty value and plain otherwise.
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

/**
 * @description 答题卡
 */
public class DatiKaAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {


    public DatiKaAdapter(List<SelectOptionsListBean> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_answer;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);

        // Cells are numbered from 1 by list position, not by any id in the model, so the order of
        // the list sets the numbering.
        tvAnswer.setText((position + 1) + "");

        // TextUtils.isEmpty treats both null and empty answers as unanswered. Each branch sets the
        // text color and the background, so recycled cells reset.
        if (!TextUtils.isEmpty(getData().get(position).getMyAnswer())) {
            tvAnswer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_checked);
        } else {
            tvAnswer.setTextColor(holder.itemView.getResources().getColor(R.color.textMain));
            tvAnswer.setBackgroundResource(R.drawable.shape_round_answer_normal);
        }
    }
}
