/*
 * Shows a post's media as thumbnails and opens them on tap. Entries whose string ends with mp4 get
 * a video badge and start VideoActivity; all others open the Transferee full-screen viewer at the
 * tapped index. The constructor builds one TransferConfig tied to the given RecyclerView and the
 * thumbnail id R.id.iv_thum. Each image tap refreshes that config's count, index and source list
 * before showing it.
 */
package com.telvito.zhaojiajiao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.dynamic.VideoActivity;

import com.giftedcat.easylib.photoview.GlideImageLoader;
import com.giftedcat.easylib.photoview.style.progress.ProgressBarIndicator;
import com.giftedcat.easylib.photoview.transfer.TransferConfig;
import com.giftedcat.easylib.photoview.transfer.Transferee;

import java.util.List;

public class ImageAdapter extends BaseAdapter<String, BaseViewHolder> {
    public Context context;
    public TransferConfig transferConfig;
    public Transferee transferee;

    public ImageAdapter(Context context, List<String> datas, RecyclerView view) {
        super(datas);
        this.context = context;
        // initGallery runs after super(datas), so getData() is already set when it becomes the
        // config's source list.
        initGallery(view);
    }

    private void initGallery(RecyclerView view) {
        transferee = Transferee.getDefault(context);
        transferConfig = TransferConfig.build()
                .setSourceImageList(getData())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new com.giftedcat.easylib.photoview.style.index.NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(context))
                .setJustLoadHitImage(true)
                .bindRecyclerView(view, R.id.iv_thum);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_dynamic_img;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_thum);
        View flImg = holder.getView(R.id.flImg);
        ImageView ivVideo = holder.getView(R.id.ivVideo);
        flImg.setVisibility(View.VISIBLE);

        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(getData().get(position)).into(imageView);

        // The test is a case-sensitive suffix match, so clip.mp4 shows the badge and clip.MP4 does
        // not; the same rule picks the tap action below.
        if(getData().get(position).endsWith("mp4")){
            ivVideo.setVisibility(View.VISIBLE);
        }else {
            ivVideo.setVisibility(View.GONE);
        }
        // 点击图片
        imageView.setOnClickListener(v->{
            if(getData().get(position).endsWith("mp4")){
                Intent intent = new Intent(context, VideoActivity.class);
                // The URL travels under VideoActivity's EXTRA_VIDEO_URL key, which it reads back.
                intent.putExtra(VideoActivity.EXTRA_VIDEO_URL,getData().get(position));
                context.startActivity(intent);
            }else {
                // The config is refreshed from the current list before each show, e.g. with four
                // entries a tap on the third sets max 4 and thumbnail index 2.
                transferConfig.setMax(getData().size());
                transferConfig.setNowThumbnailIndex(position);
                transferConfig.setSourceImageList(getData());
                transferee.apply(transferConfig).show();
            }
        });
    }
}
