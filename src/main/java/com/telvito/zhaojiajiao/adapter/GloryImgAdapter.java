/*
 * Backs an editable picture grid where each string is an image path or URL, followed by one empty
 * string that the constructor appends as an add cell. Binding shows either the image frame or the
 * add button for each entry. Tapping the add button calls the PracticeCallback set by
 * setOnAddListener, and the delete icon removes its entry and rebinds the whole list.
 */
package com.telvito.zhaojiajiao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;
import app.practice.contract.alt.PracticeCallback;

import java.util.List;

public class GloryImgAdapter extends BaseAdapter<String, BaseViewHolder> {
    public int index;
    public Context context;
    public PracticeCallback addListener;

    public GloryImgAdapter(Context context, List<String> datas,RecyclerView mRy) {
        super(datas);
        this.context = context;
        // The empty string appended here becomes the last cell, the add button, so a list of two
        // images shows three cells.
        getData().add("");
        init();
        setupRecycler(mRy);
    }

    public void setOnAddListener(PracticeCallback listener) {
        addListener = listener;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_push_image;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_thum);
        View flImg = holder.getView(R.id.flImg);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        ImageView addPic = holder.getView(R.id.iv_add);
        // Both branches set both views so a recycled cell does not keep the other state.
        if(getData().get(position).equals("")){
            flImg.setVisibility(View.GONE);
            addPic.setVisibility(View.VISIBLE);
        } else {
            flImg.setVisibility(View.VISIBLE);
            addPic.setVisibility(View.GONE);
        }
        // Glide is called for every entry, including the empty add-cell string.
        Glide.with(holder.itemView.getContext()).load(getData().get(position)).into(imageView);
        //点击图片
        imageView.setOnClickListener(new ImageClickListener(position));
        // Both views get an ImageClickListener, but onClick acts only on the iv_add id, so taps on
        // the thumbnail do nothing.
        addPic.setOnClickListener(new ImageClickListener(position));
        // Removes the entry at the position captured at bind time; notifyDataSetChanged then
        // rebinds every cell, so the remaining listeners capture fresh positions.
        ivDelete.setOnClickListener(v->{
            getData().remove(position);
            notifyDataSetChanged();
        });
    }

    public void onItemRemoved(int position){

    }

    public class ImageClickListener implements View.OnClickListener {
        public int position;
        public ImageClickListener(int position) {
            this.position = position;

        }
        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id; only the add button has a case, and the callback
            // fires only when one has been set.
            switch (v.getId()) {
                case R.id.iv_add:
                    if(addListener != null){
                        addListener.onComplete();
                    }
                    break;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private void init() {

    }

    private void setupRecycler(RecyclerView recycler) {

    }
}
