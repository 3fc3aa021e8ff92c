/*
 * Shows the options of a single-choice question, one row per SelectBean, with the option key in a
 * number badge and its value rendered as HTML with images. The selection lives in
 * selectedPosition. Each bind compares the row's position with it, paints the row as pressed or
 * normal, and writes the result back into the bean's checked flag. A tap on a row is only reported
 * to the ItemClickListener. The highlight moves only when setSelectedPosition is called, which
 * redraws every row.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.R;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;

public class StartQuestionItemAdapter extends BaseAdapter<SelectBean, BaseViewHolder> {
    /**
     * Holds the list given to the constructor, and is passed whole to the listener on each click.
     */
    public List<SelectBean> beans = new ArrayList<>();

    public List<SelectBean> getBeans() {
        return beans;
    }

    /**
     * -1 can never match a row position, since positions start at 0, so no row draws as selected
     * until setSelectedPosition is called.
     */
    public int selectedPosition = -1;//默认都没选中


    public StartQuestionItemAdapter(List<SelectBean> data) {
        super(data);
        this.beans = data;
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_child_question;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    public StartQuestionItemAdapter.ItemClickListener listener;

    public void setOnItemClickListener(StartQuestionItemAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        SelectBean bean = getData().get(position);
        if (bean != null) {
            TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
            View llRoot = holder.itemView.findViewById(R.id.llRoot);
            TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
            // TextUtils.isEmpty is true for both null and "", so neither reaches RichText.
            // Otherwise the value is parsed as HTML, cached, loaded asynchronously and drawn into
            // tvContent. Each image is given the width and height the callbacks report.
            if (!TextUtils.isEmpty(bean.getValue())) {
                RichText.from(bean.getValue()).fix(new ImageFixCallback() {
                    @Override
                    public void onImageReady(ImageHolder imageHolder, int width, int height) {
                        imageHolder.setSize(width, height);
                    }

                    @Override
                    public void onSizeReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                        sizeHolder.setSize(width, height);
                    }

                    @Override
                    public void onFailure(ImageHolder imageHolder, Exception exception) {

                    }

                    @Override
                    public void onInit(ImageHolder imageHolder) {

                    }

                    @Override
                    public void onLoading(ImageHolder imageHolder) {

                    }
                }).cache(com.zzhoujay.richtext.CacheType.all).type(RichType.html).scaleType(ImageHolder.ScaleType.fit_xy).sync(false).resetSize(true).singleLoad(false).into(tvContent);
            }

            //设置选项
            tvNum.setText(bean.getKey());
            // In the single-choice list the badge gets no background in either state, so only the
            // row background and the text colours mark the selection.
            tvNum.setBackground(null);
            //设置选中项
            if (selectedPosition == position) {
                tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_pressed);
                tvContent.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                tvContent.setSelected(true);
                bean.setChecked(true);
            } else {//设置未选中项
                tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                tvContent.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tvContent.setSelected(false);
                bean.setChecked(false);
            }

            // The content text gets the same handler as the row, so a tap on either reports the
            // same key, value, position and list.
            llRoot.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onItemClick(bean.getKey(), bean.getValue(), position, beans);
                }
            });

            tvContent.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onItemClick(bean.getKey(), bean.getValue(), position, beans);
                }
            });
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选中的position,刷新调用
     */
    public void setSelectedPosition(int position) {

        // notifyDataSetChanged rebinds all rows, which clears the old highlight and draws the new
        // one in one pass. Passing -1 clears the selection.
        selectedPosition = position;
        notifyDataSetChanged();


    }

    public interface ItemClickListener {
        /**
         * Receives the tapped option's key, value and position, plus the adapter's whole option
         * list.
         */
        void onItemClick(String key, String value, int position, List<SelectBean> datas);
    }
}
