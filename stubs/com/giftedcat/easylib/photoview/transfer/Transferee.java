/*
 * Shows one image with no paging, unlike the library's Transferee, whose viewer lets the user
 * swipe through every image in the source list.
 */
package com.giftedcat.easylib.photoview.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.giftedcat.easylib.photoview.GlideImageLoader;

/**
 * Stand-in for easylib's image viewer (a Transferee fork): show() opens a full-screen dialog with
 * the config's image at nowThumbnailIndex; a tap closes it.
 */
public class Transferee {

    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        GlideImageLoader loader = config.imageLoader != null ? config.imageLoader : GlideImageLoader.with(context);
        loader.showImage(config.sourceImageList.get(config.nowThumbnailIndex), imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }
}
