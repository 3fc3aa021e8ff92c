/*
 * Renders comments and replies in item_comment rows. Each row shows the author's nickname, avatar
 * and date, then either the plain text or a formatted reply line, chosen by dicType. Reply lines
 * are built as HTML strings and parsed with Html.fromHtml, so the @name appears in a colored span.
 * The two content views are toggled so that only one of them is visible in a row.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CommentModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @description 评论列表
 */
public class CommentListAdapter extends BaseAdapter<CommentModel, BaseViewHolder> {

    /**
     * Stored by setOnReplyClickListener; it takes a row position and a member id through
     * ReplyClickListener.
     */
    public ReplyClickListener replyListener;

    public CommentListAdapter(List<CommentModel> data) {
        super(data);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        CircleImageView ivHead = holder.itemView.findViewById(R.id.iv_head);
        TextView tvName = holder.itemView.findViewById(R.id.tv_name);
        TextView tvDate = holder.itemView.findViewById(R.id.tv_date);
        TextView tvContent = holder.itemView.findViewById(R.id.tvContent);
        TextView tvReply = holder.itemView.findViewById(R.id.tvReply);
        ImageView ivZan = holder.itemView.findViewById(R.id.ivZan);

        // getData is read without a null check here, so the list must be non-null. A null element
        // skips binding for that row.
        CommentModel data = getData().get(position);
        if (data != null) {
            tvDate.setText(data.getCreateDate());
            // Name and avatar are set only when the member is present, so a row without a member
            // keeps the recycled row's previous values.
            if (data.getMember() != null) {
                tvName.setText(data.getMember().getNickname());
                Glide.with(holder.itemView.getContext()).load(data.getMember().getAvatar()).into(ivHead);
            }


            // A dicType of 1 selects the reply layout; any other value is shown as a plain
            // comment.
            if (data.getDicType() == 1) {
                // 回复评论
                tvReply.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);

                //判断是当前用户还是其他用户
                if (data.getMemberId().equals(AppImpl.getInstance().getLoginUserId())) {
                    // When getMemberId matches the logged-in user id, the author prefix is
                    // dropped, e.g. "回复@Tom：hi".
                    tvReply.setText(Html.fromHtml("回复<font color = '#338BFF'>@"
                            + data.getAiteName() + "</font>：" + data.getTextContent()));
                } else {
                    // Other users' replies are prefixed with the author's nickname, e.g.
                    // "Amy回复@Tom：hi", or with nothing when the author's member is missing.
                    tvReply.setText(Html.fromHtml((data.getMember() != null ? data.getMember().getNickname() : "")
                            + "回复<font color = '#338BFF'>@"
                            + data.getAiteName() + "</font>：" + data.getTextContent()));
                }

            } else {
                // 普通评论
                tvReply.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data.getTextContent());
            }
        }
    }

    public void setOnReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyListener = replyClickListener;
    }

    public interface ReplyClickListener {
        void onReply(int position, String memberId);
    }
}
