package com.giftedcat.easylib.photoview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for easylib's Glide image loader for its image viewer (see transfer.Transferee).
 */
public class GlideImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public void showImage(String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
