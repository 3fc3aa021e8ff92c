/*
 * Binds each question row of an answer-review list. It renders the question HTML into the title,
 * then decides by topic type which answer, analysis and option views to fill. Rows of type sc or
 * mc feed their options to ryItem. bk rows show the answer and parse. qa and multi rows either
 * build one block per custom item into llContent or fall back to the bk-style display. Rendering
 * goes through RichText, and showHtml and showAnalysisHtml route image taps to imageClickListener.
 * Each bind resets the shared views' visibility and empties llContent first, because holders are
 * reused.
 */
package com.telvito.zhaojiajiao.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.R;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are read from dataList rather than the base accessor, and the option rows are handed to
 * ParsingAnswerSingleAdapter or ParsingAnswerMultiAdapter.
 */
public class ParsingAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {

    /**
     * Binding indexes this list directly by position, so it must hold the same rows, in the same
     * order, as the list handed to the base class.
     */
    public List<SelectOptionsListBean>dataList=new ArrayList<>();
    public OnTextClickListener textClickListener;
    /**
     * Read when an image is tapped, not when the text is rendered, so a listener set after binding
     * still receives taps; while it is null, taps are dropped.
     */
    public OnImageClickListener imageClickListener;
    public interface OnTextClickListener {
        void onClick(String v, int position);
    }
    public interface OnImageClickListener{
        /**
         * imagePath is the tapped image's entry from the rendered text's image list, and position
         * is its index in that list.
         */
        void onClick(String imagePath, int position);
    }
    /**
     * The given list becomes both the base adapter's data and dataList.
     */
    public ParsingAdapter(List<SelectOptionsListBean> dataList) {
        super(dataList);
        this.dataList=dataList;
    }

    public List<SelectOptionsListBean> getDataList() {
        return dataList;
    }

    public void setTextClickListener(OnTextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }
    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }
    @Override
    public BaseViewHolder getViewHolder(int itemViewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        // Every row inflates the same layout; the topic type only decides which parts of it are
        // shown and filled.
        return R.layout.item_start_question;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A null entry binds nothing, leaving the holder's views as an earlier bind set them.
        SelectOptionsListBean data=dataList.get(position);
        if (data!=null){
            TextView  tv_title=holder.itemView.findViewById(R.id.tv_title);
            TextView  tv_Select_title=holder.itemView.findViewById(R.id.tv_select);
            TextView  tvDetail=holder.itemView.findViewById(R.id.tvDetail);
            TextView  tvDetailAnalyze=holder.itemView.findViewById(R.id.tvDetailAnalyze);
            TextView  tvAnswer=holder.itemView.findViewById(R.id.tvAnswer);
            View llAnalyze=holder.itemView.findViewById(R.id.llAnalyze);
            LinearLayout llDesc=holder.itemView.findViewById(R.id.llDesc);
            RecyclerView ryItem=holder.itemView.findViewById(R.id.ryItem);
            LinearLayout llContent=holder.itemView.findViewById(R.id.llContent);

            // Net state after these eight calls: tvDetailAnalyze, tvAnswer, tvDetail and llDesc
            // hidden, llAnalyze shown; each topic branch below shows again only what it fills.
            tvDetailAnalyze.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.VISIBLE);
            llAnalyze.setVisibility(View.VISIBLE);

            llDesc.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.GONE);
            tvDetail.setVisibility(View.GONE);
            // Clears views that an earlier bind of this reused holder added for a qa or multi row;
            // without this they would pile up.
            llContent.removeAllViews();
            showHtml(data.getSubjectTitle(),tv_title);


            // Stays empty unless the row is sc or mc; the step at the end of the method picks
            // ryItem's adapter by whether this list is empty.
            List<SelectBean> selectList=new ArrayList<>();
            String title = data.getSubjectTitle();
            // Topic types are compared as exact, case-sensitive strings; a type matching none of
            // the three branches shows only the title rendered above.
            if ("sc".equals(data.getTopicType()) || "mc".equals(data.getTopicType())){
                //单选题多选题
                llContent.setVisibility(View.GONE);
                showHtml(title,tv_title);
                // Choices for ryItem, bound at the end of the method together with the row's
                // answer and the user's answer.
                selectList=data.getSelectOptionsList();
                tvDetailAnalyze.setVisibility(View.VISIBLE);
                tvAnswer.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
                showHtml("答案："+data.getAnswer(),tvAnswer);
                // The parse goes through showAnalysisHtml, so its images report taps, unlike the
                // bk branch below.
                showAnalysisHtml(data.getParse(),tvDetail);
            }else if ("bk".equals(data.getTopicType())){
                //填空题
                llContent.setVisibility(View.VISIBLE);
                showHtml(title,tv_title);

                tvAnswer.setVisibility(View.VISIBLE);
                tvDetail.setVisibility(View.VISIBLE);
                tvDetailAnalyze.setVisibility(View.VISIBLE);

                showHtml("答案："+data.getAnswer(),tvAnswer);
                // Rendered straight through RichText with sync(false), singleLoad(false) and no
                // image fix or click callback, so taps on images in a bk parse never reach
                // imageClickListener.
                RichText.from(data.getParse()).cache(CacheType.all)
                        .type(RichType.html)
                        .scaleType(ImageHolder.ScaleType.fit_xy)
                        .sync(false)
                        .resetSize(true)
                        .singleLoad(false)
                        .into(tvDetail);
            }else if ("qa".equals(data.getTopicType())|| "multi".equals(data.getTopicType())){
                //简答题
                showHtml(title,tv_title);
                // Each custom item appends its own block to llContent in list order: the subtitle,
                // then, for sc or mc items with options, a nested option list, the correct answer
                // and the analysis.
                if (data.getCustomList()!=null && data.getCustomList().size()>0){
                    for (int i=0;i<data.getCustomList().size();i++){
                        MultiItem multiItem=data.getCustomList().get(i);
                        // An item with an empty subtitle hides llContent only while no earlier item
                        // has added its views, and a later item with a subtitle shows it again.
                        if (!TextUtils.isEmpty(multiItem.getSubTitle())){
                            // These views are created fresh on every bind; removeAllViews at the
                            // top of the bind discards the previous set.
                            TextView tv_qa1_title = new TextView(holder.itemView.getContext());
                            tv_qa1_title.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                            tv_qa1_title.setLineSpacing(1.0f,1.2f);

                            showHtml(multiItem.getSubTitle(),tv_qa1_title);

                            llContent.addView(tv_qa1_title);
                            llContent.setVisibility(View.VISIBLE);
                            // Other sub-types, and sc or mc items without options, add only their
                            // subtitle.
                            if ("sc".equals(multiItem.getSubType()) || "mc".equals(multiItem.getSubType())){
                                if (multiItem.getSubOpList()!=null && multiItem.getSubOpList().size()>0){
                                    RecyclerView recyclerView=new RecyclerView(holder.itemView.getContext());

                                    // The single-answer adapter handles both sc and mc sub-items,
                                    // and it is given the item's own answer fields rather than the
                                    // row's.
                                    ParsingAnswerSingleAdapter selectAdapter=new ParsingAnswerSingleAdapter(multiItem.getSubOpList(),
                                            multiItem.getSubAnswer(),multiItem.getMyAnswer(),multiItem.getMyOptionContent());
                                    // Each nested list needs its own layout manager; a
                                    // RecyclerView without one lays out no items.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                                    recyclerView.setAdapter(selectAdapter);

                                    llContent.addView(recyclerView);

                                    TextView tv_qa1_answer=new TextView(holder.itemView.getContext());
                                    tv_qa1_answer.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
                                    tv_qa1_answer.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                                    tv_qa1_answer.setLineSpacing(1.0f,1.4f);
                                    tv_qa1_answer.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                    // Plain setText, so the sub-answer is shown as raw text and
                                    // not parsed as HTML; the leading newline separates it from
                                    // the options above.
                                    tv_qa1_answer.setText("\n题目解析\n正确答案："+multiItem.getSubAnswer());
                                    llContent.addView(tv_qa1_answer);

                                    TextView tv_qa1_analyze_desc=new TextView(holder.itemView.getContext());
                                    tv_qa1_analyze_desc.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                                    // The appended newline spaces this block from the next item's
                                    // subtitle; image taps in the analysis go to
                                    // imageClickListener.
                                    showAnalysisHtml(multiItem.getSubAnalysis()+"\n",tv_qa1_analyze_desc);
                                    tv_qa1_analyze_desc.setLineSpacing(1.0f,1.3f);
                                    llContent.addView(tv_qa1_analyze_desc);
                                }

                            }
                        }else {
                            llContent.setVisibility(llContent.getChildCount() > 0 ? View.VISIBLE : View.GONE);
                        }

                    }
                }else {
                    // qa or multi rows without custom items fall back to the same answer and parse
                    // display as bk rows, including the callback-free RichText call.
                    tvDetailAnalyze.setVisibility(View.VISIBLE);
                    tvAnswer.setVisibility(View.VISIBLE);
                    tvDetail.setVisibility(View.VISIBLE);
                    showHtml("答案："+data.getAnswer(),tvAnswer);
                    RichText.from(data.getParse()).cache(CacheType.all)
                            .type(RichType.html)
                            .scaleType(ImageHolder.ScaleType.fit_xy)
                            .sync(false)
                            .resetSize(true)
                            .singleLoad(false)
                            .into(tvDetail);
                }


            }

            if (!"qa".equals(data.getTopicType()) || !"multi".equals(data.getTopicType())){
                // A non-empty option list gets the single-answer adapter; otherwise ryItem gets a
                // multi-answer adapter over selectList, which for bk, qa and multi rows is the
                // empty list created above.
                if (selectList!=null && selectList.size()>0){
                    ParsingAnswerSingleAdapter selectAdapter=new ParsingAnswerSingleAdapter(selectList,data.getAnswer(),
                            data.getMyAnswer(),data.getMyOptionContent());
                    ryItem.setAdapter(selectAdapter);
                }else {
                    ParsingAnswerMultiAdapter selectAdapter=new ParsingAnswerMultiAdapter(selectList,data.getAnswer(),data.getMyAnswer(),data.getMyOptionContent());
                    ryItem.setAdapter(selectAdapter);
                }

            }
        }
    }


    /**
     * Renders inputSource into tvContent and does nothing when it is null or empty. Both size
     * callbacks pass width and height on to target.setSize, and image taps go to imageClickListener.
     * This matches showHtml except that the click callback is written as an
     * anonymous class.
     */
    private void showAnalysisHtml(String inputSource, TextView tvContent){
        if (!TextUtils.isEmpty(inputSource)){
            // Unlike the bk and fallback parse rendering, this chain adds size and click callbacks
            // and uses sync(true) and singleLoad(true).
            RichText.from(inputSource)
                    .fix(new com.zzhoujay.richtext.callback.ImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder target, int width, int height) {
                            target.setSize(width, height);
                        }

                        @Override
                        public void onSizeReady(ImageHolder target, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                            target.setSize(width, height);
                        }

                        @Override
                        public void onFailure(ImageHolder target, Exception e) {

                        }

                        @Override
                        public void onInit(ImageHolder target) {

                        }

                        @Override
                        public void onLoading(ImageHolder target) {

                        }
                    }).imageClick(new com.zzhoujay.richtext.callback.OnImageClickListener() {
                @Override
                public void imageClicked(List<String> imageList, int position) {
                    if (imageClickListener!=null){
                        imageClickListener.onClick(imageList.get(position),position);
                    }
                }
            })   .cache(CacheType.all)
                    //解析的tag
                    .type(RichType.html)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .sync(true)
                    .resetSize(true)
                    .singleLoad(true)
                    .into(tvContent);
        }
    }
    /**
     * Same rendering and settings as showAnalysisHtml, with the image click callback
     * written as a lambda.
     */
    private void showHtml(String inputSource, TextView tvContent) {
        if (!TextUtils.isEmpty(inputSource)){
            RichText.from(inputSource)
                    .fix(new com.zzhoujay.richtext.callback.ImageFixCallback() {
                        @Override
                        public void onImageReady(ImageHolder target, int width, int height) {
                            target.setSize(width, height);
                        }

                        @Override
                        public void onSizeReady(ImageHolder target, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                            target.setSize(width, height);
                        }

                        @Override
                        public void onFailure(ImageHolder target, Exception e) {

                        }

                        @Override
                        public void onInit(ImageHolder target) {

                        }

                        @Override
                        public void onLoading(ImageHolder target) {

                        }
                    })
                    .imageClick((imageList, position) -> {
                        if (imageClickListener!=null){
                            imageClickListener.onClick(imageList.get(position),position);
                        }
                    })   .cache(CacheType.all)
                    //解析的tag
                    .type(RichType.html)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .sync(true)
                    .resetSize(true)
                    .singleLoad(true)
                    .into(tvContent);
        }
    }
}
