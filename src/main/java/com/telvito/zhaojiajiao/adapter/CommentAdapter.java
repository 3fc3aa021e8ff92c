/*
 * Binds CommentModel entries into item_comment1 rows, filling in the time, the text and the avatar
 * image. Glide loads the avatar asynchronously into the row's head image view.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CommentModel;
import com.telvito.zhaojiajiao.R;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * @description 评论
 */
public class CommentAdapter extends BaseAdapter<CommentModel, BaseViewHolder> {


    public CommentAdapter(List<CommentModel> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_comment1;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_head);
        ImageView tvName = holder.getView(R.id.tvName);
        TextView tvTime = holder.getView(R.id.tvTime);
        TextView tvContent = holder.getView(R.id.tvContent);
        MaterialRatingBar starRating = holder.getView(R.id.star);

        // A null list leaves the row unbound. Otherwise position must be a valid index into the
        // list.
        if (getData() != null) {
            CommentModel data = getData().get(position);
            tvTime.setText(data.getCreateDate());
            tvContent.setText(data.getTextContent());
            // Glide ties the request to the row's context. getMember is dereferenced without a
            // check here, so every comment bound through this adapter needs a non-null member.
            Glide.with(holder.itemView.getContext()).load(data.getMember().getAvatar()).into(imageView);
        }
    }
}
