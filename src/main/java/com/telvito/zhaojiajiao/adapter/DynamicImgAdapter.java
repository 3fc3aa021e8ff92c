/*
 * Manages an editable image grid whose list holds image URLs plus an empty-string entry that
 * renders as an add button. The constructor appends that entry, builds a popup menu whose click
 * removes the image at removePosition, and binds a Transferee preview to the RecyclerView. Tapping
 * a thumbnail opens the preview at that index over the current list, and tapping the add cell
 * calls addListener.onComplete. Each removal changes the adapter's list and then rebinds every
 * row.
 */
package com.telvito.zhaojiajiao.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.telvito.zhaojiajiao.R;

import com.bumptech.glide.Glide;
import com.giftedcat.easylib.photoview.transfer.TransferConfig;
import com.giftedcat.easylib.photoview.transfer.Transferee;
import app.practice.contract.alt.PracticeCallback;

import java.util.List;

import me.kareluo.ui.PopupMenuView;

/**
 * @description 图片九宫格
 */
public class DynamicImgAdapter extends BaseAdapter<String, BaseViewHolder> {

    public PopupMenuView popupMenu;
    /**
     * The index that a popup-menu click removes; it must hold a valid index before the menu is
     * used.
     */
    public int removePosition;
    public PracticeCallback addListener;

    public TransferConfig transferConfig;
    public Transferee transferee;

    public Context context;

    /**
     * getData gains an empty-string entry here, so a list of two URLs becomes three entries, the
     * last one showing the add button.
     */
    public DynamicImgAdapter(Context context, List<String> data, RecyclerView recyclerView) {
        super(data);
        this.context = context;


        //初始添加一个空位，用于显示添加按钮
        getData().add("");

        //初始操作菜单
        initPopupMenu();

        //初始化图片预览组件
        initImagePreview(recyclerView);
    }

    /**
     * The preview takes the adapter's data list as its image source and finds thumbnails in the
     * RecyclerView by the iv_thum id. It loads images through GlideImageLoader with the
     * application context.
     */
    private void initImagePreview(RecyclerView recyclerView) {
        transferee = Transferee
                .getDefault(context);

        transferConfig = TransferConfig.build()
                .setSourceImageList(getData())
                .setProgressIndicator(new com.giftedcat.easylib.photoview.style.progress.ProgressBarIndicator())
                .setIndexIndicator(new com.giftedcat.easylib.photoview.style.index.NumberIndexIndicator())
                .setImageLoader(com.giftedcat.easylib.photoview.GlideImageLoader.with(context.getApplicationContext()))
                .setJustLoadHitImage(true)
                .bindRecyclerView(recyclerView, R.id.iv_thum);
    }

    @SuppressLint("RestrictedApi")
    private void initPopupMenu() {
        popupMenu = new PopupMenuView(context, R.menu.menu_pop, new MenuBuilder(context));
        popupMenu.setSites(0);
        // After one entry is removed, an empty placeholder is appended only if the last entry is a
        // real URL. For example, [a,b,c] minus index 1 gives [a,c], whose last entry is c, so the
        // list becomes [a,c,""]. [a,b,""] minus index 0 gives [b,""], and nothing is added.
        // Returning true reports the click as handled.
        popupMenu.setOnMenuClickListener((position, menu) -> {
            getData().remove(removePosition);
            String last = getData().get(getData().size() - 1);
            if (!last.equals("")) {
                getData().add("");
            }
            notifyDataSetChanged();
            return true;

        });
    }

    /**
     * transferConfig is built in the constructor, so this works on any constructed adapter.
     */
    public void setMaxImages(int maxImages) {
        transferConfig.setMax(maxImages);
    }

    public void setAddListener(PracticeCallback addListener) {
        this.addListener = addListener;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView ivThum = holder.getView(R.id.iv_thum);
        View flImg = holder.getView(R.id.flImg);
        ImageView ivDelete = holder.getView(R.id.ivDelete);
        ImageView iv_add = holder.getView(R.id.iv_add);

        String url = getData().get(position);
        // An empty URL marks the add cell: the image frame is hidden and the add button is shown.
        if (url.equals("")) {
            flImg.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
        } else {
            flImg.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }

        Glide.with(holder.itemView.getContext()).load(url).into(ivThum);

        //Set Listener for image.
        ivThum.setOnClickListener(new ImageClickListener(position));

        // Both listeners capture the position at bind time. This stays in step with the list
        // because each removal calls notifyDataSetChanged, which rebinds the rows with fresh
        // positions.
        iv_add.setOnClickListener(new ImageClickListener(position));

        // Removes the entry at this row's bind-time position, then rebinds all rows.
        ivDelete.setOnClickListener(v -> {
            getData().remove(position);
            notifyDataSetChanged();
        });

    }


    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_push_image;
    }

    public class ImageClickListener implements View.OnClickListener {

        public int position;

        public ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // One listener class serves both views and dispatches on the clicked view's id. The
            // thumbnail branch hands the current data list to the config before showing the
            // preview, so the preview reflects any removals made since construction.
            switch (view
                    .getId()) {
                case R.id.iv_thum:
                    transferConfig.setNowThumbnailIndex(this.position);
                    transferConfig.setSourceImageList(getData());
                    transferee.apply(transferConfig).show();
                    break;
                case R.id.iv_add:
                    if (addListener != null) {
                        addListener.onComplete();
                    }
                    break;
            }
        }
    }
}
