/*
 * Binds feed posts (FriendListModel) into item_dynamic_list rows. Each row shows the author's
 * avatar and nickname, the date, optional text, comment and like counts, and a three-column grid
 * of media run by a nested ImageAdapter. Tapping the author row opens TeacherInfoActivity for the
 * post's member id, passing the activity field, which stays null until setActivity is called.
 * Tapping the like area goes through onGiveClicked, which updates the model and the views on the
 * spot and then reports the position and post id to the OnGiveListener set through
 * setOnGiveListener.
 */
package com.telvito.zhaojiajiao.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.FriendListModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.giftedcat.easylib.photoview.transfer.TransferConfig;
import com.giftedcat.easylib.photoview.transfer.Transferee;

import java.util.List;

public class DynamicListAdapter extends BaseAdapter<FriendListModel, BaseViewHolder> {

    public String source;

    public TransferConfig transferConfig;

    public Transferee transferee;

    public Activity activity;

    public OnGiveListener giveListener;

    public String getSource() {
        return source;
    }

    public DynamicListAdapter(List<FriendListModel> datas) {
        super(datas);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置数据来源
     *
     * @param source 来源
     */
    public void setSource(String source) {
        this.source = source;
    }

    public void setOnGiveListener(OnGiveListener giveListener) {
        this.giveListener = giveListener;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_dynamic_list;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        RelativeLayout rlUser = holder.itemView.findViewById(R.id.rlUser);
        CircleImageView imageView = holder.itemView.findViewById(R.id.iv_head);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_date = holder.itemView.findViewById(R.id.tv_date);
        TextView tvContent = holder.itemView.findViewById(R.id.tvContent);
        RecyclerView mRecyclerView = holder.itemView.findViewById(R.id.dynamicRy);
        LinearLayout llZan = holder.itemView.findViewById(R.id.llZan);
        ImageView zanImage = holder.itemView.findViewById(R.id.ivZan);
        TextView tvReply = holder.itemView.findViewById(R.id.tvPingLun);
        TextView tvZan = holder.itemView.findViewById(R.id.tvZan);
        // Views are looked up from itemView on every bind, and the row's model is fetched by
        // adapter position; a null entry leaves the recycled row showing whatever it bound before.
        FriendListModel friendListModel = getData().get(position);
        if (friendListModel != null) {
            // Listeners are reassigned on every bind because rows are recycled; each lambda
            // captures this bind's model and position.
            rlUser.setOnClickListener(v->{
                TeacherInfoActivity.launch(activity,friendListModel.getMemberId());
            });
            llZan.setOnClickListener(
                    v -> onGiveClicked(friendListModel,holder,zanImage,position,tvZan,v));
            // Both branches set the icon so a recycled row never keeps the pressed icon from
            // another post.
            if (friendListModel.isGive()) {
                zanImage.setImageResource(R.mipmap.icon_danamic_zan_pressed);
            } else {
                zanImage.setImageResource(R.mipmap.icon_danamic_zan_normal);
            }
            // Counts go inside the label's parentheses, e.g. a dynNum of 3 renders the comment
            // label followed by (3).
            tvReply.setText("评论(" + friendListModel.getDynNum() + ")");
            tvZan.setText("点赞(" + friendListModel.getGiveNum() + ")");
            tv_date.setText(friendListModel.getCreateDate());
            tv_name.setText(friendListModel.getMember().getNickname());
            // Empty or null text hides the content view; the text is still set below so the view
            // holds this post's value.
            if (TextUtils.isEmpty(friendListModel.getTextContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
            }
            tvContent.setText(friendListModel.getTextContent());
            Glide.with(holder.itemView.getContext())
                    .load(friendListModel.getMember().getAvatar())
                    .into(imageView);
            // A new three-column GridLayoutManager is set on each bind, so seven images fill three
            // rows of 3, 3 and 1.
            mRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
            // The nested list is shown only when imgs is non-null and non-empty; otherwise it is
            // hidden and no new adapter is attached.
            if (friendListModel.getImgs() != null && friendListModel.getImgs().size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                // A fresh ImageAdapter is built per bind from this post's imgs, and its
                // constructor ties its full-screen viewer config to this nested RecyclerView.
                final ImageAdapter adapter = new ImageAdapter(holder.itemView.getContext(), getData()
                        .get(position).getImgs(), mRecyclerView);
                mRecyclerView.setAdapter(adapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the adapter position and post id after onGiveClicked has already updated the count,
     * flag and icon locally.
     */
    public interface OnGiveListener {
        void onGive(int position, String dId);
    }

    /**
     * Does nothing at all when no OnGiveListener is set, not even rewriting the label. A post
     * already liked only triggers Tt.show with a notice. Otherwise giveNum is parsed as an int,
     * incremented and stored back as a string, e.g. "4" becomes "5"; isGive is set to 1, the icon
     * switches to pressed and the listener is told. Integer.parseInt throws NumberFormatException
     * if giveNum is null or not a decimal integer.
     */
    public void onGiveClicked(FriendListModel dynamic,
                              BaseViewHolder holder,
                              ImageView zanImage,
                              int position,
                              TextView tvZan,
                              View v) {
        if (giveListener != null) {
            if (dynamic.isGive()) {
                Tt.show(holder.itemView.getContext(),"您已经点过赞");
            } else {
                dynamic.setGiveNum((Integer.parseInt(dynamic.getGiveNum()) + 1) + "");
                dynamic.setIsGive(1);
                zanImage.setImageResource(R.mipmap.icon_danamic_zan_pressed);
                giveListener.onGive(position, dynamic.getId());
            }
            // The label is rewritten in both branches from the model's current giveNum, e.g.
            // showing (5) after the increment above; a later rebind reads the same model values.
            tvZan.setText("点赞(" + dynamic.getGiveNum() + ")");
        }
    }
}
