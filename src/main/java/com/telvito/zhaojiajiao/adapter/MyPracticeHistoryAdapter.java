/*
 * Binds practice history rows into item_my_practice_history_list, showing the creation date and
 * the topic title rendered as HTML. For "sc" and "mc" topics, binding also builds one text view
 * per option inside llContent. Titles and options go through showHtml, which renders HTML with
 * images via RichText and forwards image taps to itemClickListener. A tap on the row root, the
 * option block or the title opens PracticeHistoryDetailActivity for the row's record, so the
 * item's context must be an Activity.
 */
package com.telvito.zhaojiajiao.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.MyPracticeListModel;
import com.talrinex.data.model.SelectBean;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.my.mypractice.PracticeHistoryDetailActivity;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;

public class MyPracticeHistoryAdapter extends BaseAdapter<MyPracticeListModel, BaseViewHolder> {

    /**
     * Assigned in the constructor to the list also given to the base class; binding reads rows
     * from it by position.
     */
    public List<MyPracticeListModel> models = new ArrayList<>();
    public OnPracticeActionListener answerListener;
    /**
     * Set through setItemClickListener; showHtml calls it with an image's URL when that image is
     * tapped, and skips the call while it is null.
     */
    public MyPracticeHistoryAdapter.OnItemClickListener itemClickListener;


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public MyPracticeHistoryAdapter(List<MyPracticeListModel> models) {
        super(models);
        this.models = models;
    }

    public List<MyPracticeListModel> getModels() {
        return models;
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View itemView) {
        return new BaseViewHolder(itemView);
    }

    public void setAnswerListener(MyPracticeHistoryAdapter.OnPracticeActionListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A null entry skips all binding, including the click listeners, so the recycled row keeps
        // its previous content.
        MyPracticeListModel model = models.get(position);
        if (model != null) {

            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
            TextView tvLabel = holder.itemView.findViewById(R.id.tvLabel);


            LinearLayout llContent = holder.itemView.findViewById(R.id.llContent);
            View rootView = holder.itemView.findViewById(R.id.llRoot);
            tvTime.setText(model.getCreateDate());
            // Cleared on every bind so a recycled row never carries over an earlier label.
            tvLabel.setText("");
            String title = model.getExamTopic().getTitle();
            // Choice topics ("sc" single, "mc" multiple) show the title and then list every option
            // beneath it.
            if ("sc".equals(model.getExamTopic().getTopicType()) || "mc".equals(model.getExamTopic().getTopicType())) {
                llContent.setVisibility(View.VISIBLE);
                showHtml(title, tvTitle);
                if (model.getExamTopic().getSelectOptionsList() != null && model.getExamTopic().getSelectOptionsList().size() > 0) {
                    // Rows are recycled, so the option views built for an earlier topic are
                    // removed before new ones are added.
                    llContent.removeAllViews();
                    for (int i = 0; i < model.getExamTopic().getSelectOptionsList().size(); i++) {
                        SelectBean selectBean = model.getExamTopic().getSelectOptionsList().get(i);
                        // An option with empty text adds no views; each filled option adds a 10dp
                        // white spacer and then a grey text view, so three filled options add six
                        // children.
                        if (!TextUtils.isEmpty(selectBean.getValue())) {

                            View spacer = new View(holder.itemView.getContext());
                            // 设置视图背景
                            spacer.setBackgroundResource(R.color.white);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    ScreenUtils.dp2px(10));
                            spacer.setLayoutParams(params);
                            llContent.addView(spacer);
                            TextView textView = new TextView(holder.itemView.getContext());
                            textView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                            // Shown as the key, a dot and the value, so key "A" with value "3"
                            // becomes "A. 3", rendered as HTML.
                            showHtml(selectBean.getKey() + ". " + selectBean.getValue(), textView);
                            llContent.addView(textView);
                            // The block's final visibility follows the last option checked: a
                            // filled option shows it and an empty one hides it.
                            llContent.setVisibility(View.VISIBLE);
                        } else {
                            llContent.setVisibility(View.GONE);
                        }

                    }
                }
            } else if ("bk".equals(model.getExamTopic().getTopicType())) {
                // Topics of type "bk" have no option list, so the block is hidden and only the
                // title is rendered.
                llContent.setVisibility(View.GONE);
                showHtml(title, tvTitle);
            } else if ("qa".equals(model.getExamTopic().getTopicType()) || "multi".equals(model.getExamTopic().getTopicType())) {
                showHtml(title, tvTitle);
                llContent.setVisibility(View.GONE);
            }
            // All three click targets open the same detail screen with the record at the position
            // captured at bind time. The cast requires the row to be inflated from an Activity
            // context.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PracticeHistoryDetailActivity.start((Activity) holder.itemView.getContext(), getData().get(position));
                }
            });
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PracticeHistoryDetailActivity.start((Activity) holder.itemView.getContext(), getData().get(position));
                }
            });
            tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PracticeHistoryDetailActivity.start((Activity) holder.itemView.getContext(), getData().get(position));
                }
            });


        }
    }

    /**
     * Renders desc as HTML into textView; null or empty input renders nothing, so the view keeps
     * its old text.
     */
    private void showHtml(String desc, TextView textView) {
        if (!TextUtils.isEmpty(desc)) {
            // Each image is sized to the width and height the loader reports, both when it is
            // ready and when its size is first known.
            RichText.from(desc).fix(new ImageFixCallback() {
                @Override
                public void onImageReady(ImageHolder imageHolder, int width, int height) {
                    imageHolder.setSize(width, height);
                }

                @Override
                public void onSizeReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                    sizeHolder.setSize(width, height);
                }

                @Override
                public void onFailure(ImageHolder imageHolder, Exception e) {
                }

                @Override
                public void onInit(ImageHolder imageHolder) {
                }

                @Override
                public void onLoading(ImageHolder imageHolder) {
                }
            }).imageClick((urls, position) -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(urls.get(position), position);
                }
            }).cache(CacheType.all).type(RichType.html).scaleType(ImageHolder.ScaleType.fit_xy)
                    .sync(false)
                    .resetSize(true)
                    .singleLoad(false)
                    .into(textView);
        }
    }


    @Override
    public int getItemViewLayoutResId(int type) {
        // Every row uses one layout whatever the view type.
        return R.layout.item_my_practice_history_list;
    }

    /**
     * Carries a question id, the answer, the row position, a right-or-wrong flag and a type; all
     * are strings except the position.
     */
    public interface OnPracticeActionListener {
        void onPracticeAction(String questionId, String answer, int position, String isRight, String type);
    }

    /**
     * Receives the URL of a tapped image and its index within the rendered HTML.
     */
    public interface OnItemClickListener {
        void onItemClick(String content, int pos);
    }


}
