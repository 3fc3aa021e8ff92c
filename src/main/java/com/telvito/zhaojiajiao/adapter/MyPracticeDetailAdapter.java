/*
 * Binds each practice record's exam topic into an item_practice_detail row and always shows the
 * answer and analysis panels. The title is rendered for the listed topic types, and the options go
 * into a nested RecyclerView backed by a single-choice or multi-choice answer adapter. showHtml is
 * the shared renderer: it loads HTML with images through RichText and forwards a tap on an image
 * to itemClickListener. The constructor gives the list to the base class and also stores it in
 * models, and binding reads rows from models by position.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.MyPracticeListModel;
import com.telvito.zhaojiajiao.R;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.ArrayList;
import java.util.List;

public class MyPracticeDetailAdapter extends BaseAdapter<MyPracticeListModel, BaseViewHolder> {

    /**
     * Assigned in the constructor to the same list given to the base class; onBindBaseViewHolder
     * reads rows from this field by position.
     */
    public List<MyPracticeListModel> models = new ArrayList<>();
    public OnPracticeActionListener answerListener;
    /**
     * Receives image taps from HTML rendered by showHtml; while it is null, taps are ignored.
     */
    public OnItemClickListener itemClickListener;


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public MyPracticeDetailAdapter(List<MyPracticeListModel> models) {
        super(models);
        this.models = models;
    }

    public List<MyPracticeListModel> getModels() {
        return models;
    }

    public void setAnswerListener(OnPracticeActionListener answerListener) {
        this.answerListener = answerListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewLayoutResId(int type) {
        // Every row uses one layout whatever the view type, so type is not consulted.
        return R.layout.item_practice_detail;
    }

    @Override
    public BaseViewHolder getViewHolder(int type, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A null entry skips all binding, so the recycled views keep whatever they showed before.
        MyPracticeListModel model = models.get(position);
        if (model != null) {

            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            LinearLayout llContent = holder.itemView.findViewById(R.id.llContent);
            LinearLayout llDesc = holder.itemView.findViewById(R.id.llDesc);
            RecyclerView recyclerView = holder.itemView.findViewById(R.id.ryItem);

            View llAnalyze = holder.itemView.findViewById(R.id.llAnalyze);
            TextView tvAnswer = holder.itemView.findViewById(R.id.tvAnswer);
            TextView tvDetail = holder.itemView.findViewById(R.id.tvDetail);
            // These panels are made visible on every bind, so the solution always appears next to
            // the question.
            llAnalyze.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            // showHtml does nothing for null or empty text, so an empty answer or analysis leaves
            // the TextView as it was.
            showHtml(model.getExamTopic().getAnswer(), tvAnswer);
            showHtml(model.getExamTopic().getAnalysis(), tvDetail);
            String title = model.getExamTopic().getTitle();
            // Topic types are matched by code: "sc", "mc" and "bk" hide the content and
            // description blocks and render the title; "qa" and "multi" only render the title; any
            // other type leaves the title untouched.
            if ("sc".equals(model.getExamTopic().getTopicType()) || "mc".equals(model.getExamTopic().getTopicType())) {
                llContent.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                showHtml(title, tvTitle);
            } else if ("bk".equals(model.getExamTopic().getTopicType())) {
                llContent.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                showHtml(title, tvTitle);

            } else if ("qa".equals(model.getExamTopic().getTopicType()) || "multi".equals(model.getExamTopic().getTopicType())) {
                showHtml(title, tvTitle);
            }
            if (!"qa".equals(model.getExamTopic().getTopicType()) || !"multi".equals(model.getExamTopic().getTopicType())) {
                // The nested list shows only when the topic has at least one option; for example,
                // four options give four rows, and null or empty options hide the list.
                if (model.getExamTopic().getSelectOptionsList() != null && model.getExamTopic().getSelectOptionsList().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Every type except "mc" uses the single-answer adapter; both receive the
                    // options, the topic's correct answer, the record's own answer and an empty
                    // fourth argument.
                    if (!"mc".equals(model.getExamTopic().getTopicType())) {
                        recyclerView.setAdapter(new ParsingAnswerSingleAdapter(model.getExamTopic().getSelectOptionsList(), model.getExamTopic().getAnswer(), model.getAnswer(), ""));
                    } else {
                        recyclerView.setAdapter(new ParsingAnswerMultiAdapter(model.getExamTopic().getSelectOptionsList(), model.getExamTopic().getAnswer(), model.getAnswer(), ""));
                    }


                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Renders desc as HTML into textView; null or empty input renders nothing.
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
