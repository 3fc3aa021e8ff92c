/*
 * Shows the options of a multiple-choice question, one row per SelectBean, with the key in a badge
 * and the value rendered as HTML. Selection is kept per position in isCheckedArr, which is filled
 * with false for every index when the adapter is built. Each tap on an option's text is first
 * reported to the MultiItemClickListener. It then flips that position's flag and redraws just that
 * row, so several rows can be selected at once.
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

import java.util.HashMap;
import java.util.List;

/**
 * 多选模式
 */
public class StartQuestionMultiItemAdapter extends BaseAdapter<SelectBean, BaseViewHolder> {
    /**
     * 每个position的选中状态
     */
    public HashMap<Integer, Boolean> isCheckedArr;

    /**
     * Holds the list passed to the constructor. Its size fixes how many positions
     * initCheckedStates seeds.
     */
    public List<SelectBean> beans;

    public StartQuestionMultiItemAdapter(List<SelectBean> data) {
        super(data);
        this.beans = data;
        //根据List的长度决定数组的长度
        initCheckedStates();
    }

    public void initCheckedStates() {
        // Each instance keeps its own map, so another question's list leaves this one's choices alone.
        isCheckedArr = new HashMap<Integer, Boolean>();
        // The map is replaced rather than cleared, so calling this again resets every option to
        // unselected. A null or empty list leaves the map empty. Binding unboxes the value for its
        // own position, so each row needs an entry here.
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                isCheckedArr.put(i, false);//默认都没选中
            }
        }
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_child_question;
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }

    public StartQuestionMultiItemAdapter.MultiItemClickListener listener;

    public void setOnItemClickListener(StartQuestionMultiItemAdapter.MultiItemClickListener listener) {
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


            // The option is rendered as in the single-choice list, and TextUtils.isEmpty skips
            // both null and empty values. Images load asynchronously and are sized from the width
            // and height the callbacks pass in.
            if (!TextUtils.isEmpty(bean.getValue())) {
                RichText.from(bean.getValue()).size(50, 30).fix(new ImageFixCallback() {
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

            tvNum.setText(bean.getKey());
            // Both branches set every style the other changes, badge background included, so a
            // recycled row does not carry a previous row's look.
            if (isCheckedArr.get(position)) {
                tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                tvNum.setBackgroundResource(R.drawable.shape_selection_item_num);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_pressed);
                tvContent.setSelected(true);
                bean.setOptions(bean.getKey());
            } else {
                tvNum.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                tvNum.setBackground(null);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tvContent.setSelected(false);
                bean.setOptions(bean.getKey());
            }


            // The listener is called before the flag flips, so during onItemClick isCheckedArr
            // still holds the state from before the tap. For example, an unselected row 2 is
            // reported, then set to true and redrawn with notifyItemChanged(2), and a second tap
            // sets it back to false. Only tvContent has this handler, so taps elsewhere on llRoot
            // do nothing here.
            tvContent.setOnClickListener((view) -> {
                listener.onItemClick(bean.getKey(), bean.getValue(), position);
                if (!isCheckedArr.get(position)) {
                    isCheckedArr.put(position, true);
                    notifyItemChanged(position);
                } else {
                    isCheckedArr.put(position, false);
                    notifyItemChanged(position);
                }
            });
        }
    }


    public interface MultiItemClickListener {
        /**
         * Gets the tapped option's key, value and position. Unlike the single-choice listener it
         * gets no list, and selection is read from isCheckedArr.
         */
        void onItemClick(String key, String value, int position);
    }
}
