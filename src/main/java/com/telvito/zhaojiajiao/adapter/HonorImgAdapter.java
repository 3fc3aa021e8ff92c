/*
 * Shows honor images from a list of path or URL strings, loading each with Glide into iv_thum with
 * corners rounded by 20 pixels.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class HonorImgAdapter extends BaseAdapter<String, BaseViewHolder> {


    public HonorImgAdapter(List<String> datas) {
        super(datas);
        // An empty string is appended as an extra entry; HonorListAdapter clears the data list
        // before adding real images, which drops it there.
        getData().add("");
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_honor_img;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_thum);
        Glide.with(holder.itemView.getContext()).load(getData().get(position)).transform(new RoundedCorners(20)).into(imageView);
    }
}
