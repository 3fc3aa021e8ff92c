/*
 * Renders an answer sheet in which each row is a question whose HTML title is drawn by RichText.
 * sc and bk questions with options get a single-pick list and mc questions get a multi-pick list.
 * qa and multi questions list their sub-questions in llContent, and each sc or mc sub-question
 * carries its own option list. Each pick is written onto the question bean in dataList and
 * reported to OnAnswerChangeListener together with the row position, kpId and id. loadQuestions
 * fills dataList and flattens sub-question options into selectedBeans in order, and updateAnswer
 * relies on that order to find a sub-question's slot.
 */
package com.telvito.zhaojiajiao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.R;

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;
import app.question.ui.QuestionItemBinder;

import java.util.ArrayList;
import java.util.List;

public class StartQuestionAdapter extends BaseAdapter<SelectOptionsListBean, BaseViewHolder> {
    /**
     * Rows are bound from this list, not from getData(). The constructor points it at the list
     * passed in, and loadQuestions refills it in place.
     */
    public List<SelectOptionsListBean> dataList = new ArrayList<>();
    /**
     * A flat list of every option of every sc or mc sub-question, in load order. updateAnswer
     * overwrites entries in it.
     */
    public List<SelectBean> selectedBeans = new ArrayList<>();

    public StartQuestionAdapter(List<SelectOptionsListBean> data) {
        super(data);
        this.dataList = data;

    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_start_question;
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // Payloads are passed to the base class unchanged.
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    public OnAnswerChangeListener answerListener;

    public void setAnswerListener(OnAnswerChangeListener answerListener) {
        this.answerListener = answerListener;
    }

    public OnImageClickListener imageClickListener;

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void loadQuestions(List<SelectOptionsListBean> infoModelList) {
        dataList.clear();
        dataList.addAll(infoModelList);

        // Example: a question whose sub-items are an sc with 3 options, a qa, and an mc with 2
        // options adds 5 entries. The sc options land at offsets 0 to 2 and the mc options at 3 to
        // 4, and the qa adds none. Entries are appended, so a second call adds them after the
        // first call's entries.
        for (int i = 0; i < infoModelList.size(); i++) {
            if (infoModelList.get(i).getCustomList() != null && infoModelList.get(i).getCustomList().size() > 0) {
                for (int j = 0; j < infoModelList.get(i).getCustomList().size(); j++) {
                    MultiItem multiItem = infoModelList.get(i).getCustomList().get(j);
                    if ("sc".equals(multiItem.getSubType()) || "mc".equals(multiItem.getSubType())) {
                        if (multiItem.getSubOpList() != null && multiItem.getSubOpList().size() > 0) {
                            for (int k = 0; k < multiItem.getSubOpList().size(); k++) {
                                SelectBean selectBean = multiItem.getSubOpList().get(k);
                                selectedBeans.add(selectBean);
                            }
                        }

                    }
                }
            }
        }
    }


    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        SelectOptionsListBean item = dataList.get(position);
        if (item != null) {
            TextView tvTitle = viewHolder.itemView.findViewById(R.id.tv_title);

            LinearLayout llContent = viewHolder.itemView.findViewById(R.id.llContent);
            LinearLayout llDesc = viewHolder.itemView.findViewById(R.id.llDesc);

            RecyclerView ryItem = viewHolder.itemView.findViewById(R.id.ryItem);
            // A recycled or rebound row still holds the views added for its last question.
            llContent.removeAllViews();

            String title = item.getSubjectTitle();


            // sc, mc and bk questions show only their title here. Their options, if any, are bound
            // in the block further down.
            if ("sc".equals(item.getTopicType()) || "mc".equals(item.getTopicType())) {
                llContent.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                loadHtml(title, tvTitle);
            } else if ("bk".equals(item.getTopicType())) {
                llContent.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                loadHtml(title, tvTitle);
            } else if ("qa".equals(item.getTopicType()) || "multi".equals(item.getTopicType())) {
                loadHtml(title, tvTitle);
                // Their options are in the sub-items, so the question's own option list stays hidden.
                ryItem.setVisibility(View.GONE);
                // Each sub-item with a subtitle appends a 10dp white spacer and its subtitle text.
                // An sc or mc sub-item that has options also appends a new RecyclerView of those
                // options. llContent therefore grows one group per sub-question, in list order.
                if (item.getCustomList() != null && item.getCustomList().size() > 0) {
                    for (int i = 0; i < item.getCustomList().size(); i++) {
                        MultiItem multiItem = item.getCustomList().get(i);
                        if (!TextUtils.isEmpty(multiItem.getSubTitle())) {

                            View view = new View(viewHolder.itemView.getContext());
                            view.setBackgroundResource(R.color.white);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(10));
                            view.setLayoutParams(params);
                            llContent.addView(view);


                            TextView textView = new TextView(viewHolder.itemView.getContext());
                            textView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.textMain));
                            loadHtml(multiItem.getSubTitle(), textView);
                            llContent.addView(textView);
                            llContent.setVisibility(View.VISIBLE);
                            llDesc.setVisibility(View.GONE);

                            if ("sc".equals(multiItem.getSubType()) || "mc".equals(multiItem.getSubType())) {
                                if (multiItem.getSubOpList() != null && multiItem.getSubOpList().size() > 0) {
                                    RecyclerView recyclerView = new RecyclerView(viewHolder.itemView.getContext());
                                    StartQuestionItemAdapter itemAdapter = new StartQuestionItemAdapter(multiItem.getSubOpList());
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.itemView.getContext());
                                    recyclerView.setLayoutManager(layoutManager);
                                    recyclerView.setAdapter(itemAdapter);
                                    // The binder receives this adapter, the sub-option adapter,
                                    // the sub-item, its question and the row position. These match
                                    // updateAnswer's parameters apart from the picked option.
                                    itemAdapter.setOnItemClickListener(new QuestionItemBinder(this, itemAdapter, multiItem, item, position));
                                    llContent.addView(recyclerView);
                                }
                            }
                        } else {
                            llDesc.setVisibility(View.GONE);
                            // Hidden only while no earlier sub-item has added its views.
                            llContent.setVisibility(llContent.getChildCount() > 0 ? View.VISIBLE : View.GONE);

                        }
                    }

                }


            }


            // Every type except qa and multi uses the question's own option list in ryItem, and
            // ryItem is hidden when that list is empty.
            if (!"qa".equals(item.getTopicType()) && !"multi".equals(item.getTopicType())) {
                if (item.getSelectOptionsList() != null && item.getSelectOptionsList().size() > 0) {
                    ryItem.setVisibility(View.VISIBLE);
                    // sc, bk and any other type that is not mc get a single-pick list.
                    if (!"mc".equals(item.getTopicType())) {
                        StartQuestionItemAdapter itemAdapter = new StartQuestionItemAdapter(item.getSelectOptionsList());
                        // A pick highlights that option and stores its id and title on the
                        // question, with null or empty values becoming "". It then writes the
                        // question back at its position and reports the same values.
                        itemAdapter.setOnItemClickListener((childId, itemTitle, pos, options) -> {
                            itemAdapter.setSelectedPosition(pos);
                            item.setMyAnswer(TextUtils.isEmpty(childId) ? "" : childId);
                            item.setMyOptionContent(TextUtils.isEmpty(itemTitle) ? "" : itemTitle);
                            dataList.set(position, item);
                            if (answerListener != null) {
                                answerListener.onAnswerChanged(TextUtils.isEmpty(childId) ? "" : childId, TextUtils.isEmpty(itemTitle) ? "" : itemTitle, position, item.getKpId(), item.getId());
                            }
                        });

                        ryItem.setAdapter(itemAdapter);
                    } else {
                        StartQuestionMultiItemAdapter multiItemAdapter = new StartQuestionMultiItemAdapter(item.getSelectOptionsList());
                        ryItem.setAdapter(multiItemAdapter);
                        // 以字符串的形式，将每一项的answer组合

                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder optionBuilder = new StringBuilder();
                        multiItemAdapter.setOnItemClickListener((child, optionTitle, pos) -> {
                            // Picked ids are quoted and comma-joined. For example, picking A then
                            // C gives myAnswer ["A","C"], and picking A again unticks it, giving
                            // ["C"]; with nothing ticked the answer is "" again.
                            if (TextUtils.isEmpty(stringBuilder.toString())) {
                                stringBuilder.append("\"" + child + "\"");
                            } else {
                                if (!stringBuilder.toString().contains("\"" + child + "\"")) {
                                    stringBuilder.append(",");

                                    stringBuilder.append("\"" + child + "\"");
                                } else {
                                    // Wrapping the text in commas lets the replace match the first
                                    // and last entries the same way as a middle one. Math.max
                                    // keeps the end index from falling below the start. Removing
                                    // the only entry "A" leaves rest as "," of length 1, and
                                    // substring(1, 1) then gives "".
                                    String rest = ("," + stringBuilder + ",").replace(",\"" + child + "\",", ",");
                                    stringBuilder.replace(0, stringBuilder.length(), rest.substring(1, Math.max(1, rest.length() - 1)));
                                }
                            }

                            item.setMyAnswer(stringBuilder.length() > 0 ? "[" + stringBuilder.toString() + "]" : "");

                            //操作 option content
                            if (TextUtils.isEmpty(optionBuilder.toString())) {
                                optionBuilder.append("\"" + optionTitle + "\"");
                            } else {
                                if (!optionBuilder.toString().contains("\"" + optionTitle + "\"")) {
                                    optionBuilder.append(",");

                                    optionBuilder.append("\"" + optionTitle + "\"");
                                } else {
                                    String rest = ("," + optionBuilder + ",").replace(",\"" + optionTitle + "\",", ",");
                                    optionBuilder.replace(0, optionBuilder.length(), rest.substring(1, Math.max(1, rest.length() - 1)));
                                }
                            }

                            item.setMyOptionContent(optionBuilder.length() > 0 ? "[" + optionBuilder.toString() + "]" : "");


                            dataList.set(position, item);
                            if (answerListener != null) {
                                // Unlike the single-pick listener, this reports the bracketed
                                // lists, or "" when nothing is ticked.
                                answerListener.onAnswerChanged(item.getMyAnswer(), item.getMyOptionContent(), position, item.getKpId(), item.getId());
                            }
                        });
                    }

                } else {
                    ryItem.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Null or empty titles are skipped, so the TextView keeps whatever text it had.
     */
    private void loadHtml(String title, TextView textView) {
        if (!TextUtils.isEmpty(title)) {
            // The fix callback sizes each image from the sizes RichText reports. onImageReady
            // applies the image's own width and height, and onSizeReady applies the computed size.
            // The other hooks do nothing.
            RichText.from(title).fix(new ImageFixCallback() {
                @Override
                public void onFailure(ImageHolder imageHolder, Exception e) {

                }

                @Override
                public void onInit(ImageHolder imageHolder) {

                }

                @Override
                public void onImageReady(ImageHolder imageHolder, int width, int height) {
                    imageHolder.setSize(width, height);
                }

                @Override
                public void onSizeReady(ImageHolder imageHolder, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                    sizeHolder.setSize(width, height);
                }

                @Override
                public void onLoading(ImageHolder imageHolder) {

                }
            }).imageClick((items, index) -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(items.get(index), index);
                }
            }).cache(CacheType.all).type(RichType.html).scaleType(ImageHolder.ScaleType.fit_xy).sync(false).resetSize(true).singleLoad(false).into(textView);

        }
    }

    /**
     * Returns the field itself, so answers stored on its beans are visible to the caller.
     */
    public List<SelectOptionsListBean> getDataList() {
        return dataList;
    }

    /**
     * Marks pos on the sub-item's adapter and stores the choice on multiItem. It then replaces the
     * sub-item's entry pos in selectedBeans, where its options start at the index of its first one.
     */
    public void updateAnswer(StartQuestionItemAdapter adapter, MultiItem multiItem, SelectOptionsListBean item, int position, String childId, String itemTitle, int pos, List options) {

        adapter.setSelectedPosition(pos);
        multiItem.setMyAnswer(TextUtils.isEmpty(childId) ? "" : childId);
        multiItem.setMyOptionContent(TextUtils.isEmpty(itemTitle) ? "" : itemTitle);
        // Example: if the mc sub-question's first option sits at index 3, picking pos 1 writes
        // that option at index 4.
        selectedBeans.set(selectedBeans.indexOf(multiItem.getSubOpList().get(0)) + pos, multiItem.getSubOpList().get(pos));
        // The item's option list becomes the picked sub-item's own options.
        item.setSelectOptionsList(multiItem.getSubOpList());

        // Reports the raw id and title rather than a bracketed list, together with the question's
        // kpId and id.
        dataList.set(position, item);
        if (answerListener != null) {
            answerListener.onAnswerChanged(TextUtils.isEmpty(childId) ? "" : childId, TextUtils.isEmpty(itemTitle) ? "" : itemTitle, position, item.getKpId(), item.getId());
        }
    }


    public interface OnAnswerChangeListener {
        /**
         * answer is an option id, or a bracketed id list for mc. answerContent is the matching
         * title or title list, and position is the row index.
         */
        void onAnswerChanged(String answer, String answerContent, int position, String kpId, String id);
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl, int position);
    }
}
