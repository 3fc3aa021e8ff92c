/*
 * Lists practice entries by title, each with a practice button that opens StartPracticeActivity
 * for the entry's id, or the login screen instead when the user is not logged in.
 */
package com.telvito.zhaojiajiao.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ChildBeanX;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.login.LoginActivity;
import com.telvito.zhaojiajiao.question.practice.StartPracticeActivity;

import java.util.List;

public class PracticeChildAdapter extends BaseAdapter<ChildBeanX, BaseViewHolder> {
    public PracticeChildAdapter(List<ChildBeanX> dataList) {
        super(dataList);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_practice_child;
    }

    @Override
    public BaseViewHolder getViewHolder(int itemViewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.setText(R.id.tv_course_name,getData().get(position).getTitle());
        TextView tvLianXi=holder.itemView.findViewById(R.id.tvLianXi);
        // The handler looks up the row by the position captured at bind time and casts the row's
        // context to Activity, so the list must sit in an Activity context.
        tvLianXi.setOnClickListener(v -> {
            // Login state is checked when the button is tapped, not when the row is bound.
            if (!AppImpl.getInstance().isLoggedIn()){
                LoginActivity.startLoginActivity((Activity) holder.itemView.getContext());
            }else {
                StartPracticeActivity.launch((Activity) holder.itemView.getContext(),getData().get(position).getId());
            }
        });
    }
}
