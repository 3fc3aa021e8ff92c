/*
 * Feeds a banner carousel: each page inflates item_banner, and Glide loads the model's getShowImg
 * value into the ivBanner image view.
 */
package com.telvito.zhaojiajiao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrinex.data.model.BannerModel;
import com.telvito.zhaojiajiao.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * banner适配
 */
public class BannersAdapter extends BannerAdapter<BannerModel, BannersAdapter.BannerViewHolder> {

    /**
     * Stored from the constructor; binding uses the holder's own view instead.
     */
    public Context context;

    public BannersAdapter(Context context, List<BannerModel> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(itemView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel data, int position, int size) {
        // Glide.with(itemView) ties the load to that view's lifecycle, and into() replaces any
        // earlier request on a recycled holder's ImageView.
        Glide.with(holder.itemView).load(data.getShowImg()).into(holder.image);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivBanner);
        }
    }
}
