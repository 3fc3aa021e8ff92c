/*
 * Centred popup showing one image, which Glide loads from the URL given to the constructor. Its
 * close frame dismisses it.
 */
package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;

public class ImgDialog extends CenterPopupView {

    public interface OnImgConfirmListener{
        void onConfirm();
    }
    public ImageView imageView;
    public FrameLayout closeView;
    public OnImgConfirmListener listener;
    public String imageUrl = "";
    /**
     * Kept so onCreate can hand it to Glide.with.
     */
    public Context context;


    public ImgDialog(@NonNull Context context,String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
        this.context = context;
    }

    public void setOnConfirmListener(OnImgConfirmListener listener){
        this.listener = listener;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        imageView = findViewById(R.id.img);
        // Loading starts when onCreate runs. The URL can only come from the constructor, because
        // no setter changes imageUrl.
        Glide.with(context). load(imageUrl)
                .into( imageView);



        closeView = findViewById(R.id.ivClose);

        closeView.setOnClickListener((v)->{
            dismiss();
        });



    }

    @Override
    public int getImplLayoutId() {
        // The layout must hold img as an ImageView and ivClose as a FrameLayout; a different type
        // for ivClose fails on the assignment in onCreate.
        return R.layout.img_dialog;
    }
}
