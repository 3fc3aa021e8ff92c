/*
 * Styles each option of a multi-answer question by substring tests of its key and value against
 * the correct answer and the user's answer strings. If the whole answer matches, every option
 * contained in answer is marked right. Otherwise a chosen option absent from answer is marked
 * wrong, and a chosen one present in answer is marked right. The remaining options show their key
 * as text. Option HTML is rendered into tv_content through RichText.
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

import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.util.List;

public class ParsingAnswerMultiAdapter extends BaseAdapter<SelectBean, BaseViewHolder> {

    /**
     * answer, myAnswer and myOptionContent must be non-null, because binding calls equals and
     * contains on each.
     */
    public String answer;
    public String myAnswer;
    public String myOptionContent="";

    public ParsingAnswerMultiAdapter(List<SelectBean> dataList,String answer,String myAnswer,String myOptionContent) {
        super(dataList);
        this.answer=answer;
        this.myAnswer=myAnswer;
        this.myOptionContent=myOptionContent;
    }


    @Override
    public BaseViewHolder getViewHolder(int itemViewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_child_question;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {
        SelectBean data=getData().get(position);
        if (data!=null){
            TextView tv_num=holder.itemView.findViewById(R.id.tv_num);
            View llRoot=holder.itemView.findViewById(R.id.llRoot);
            TextView  tv_content=holder.itemView.findViewById(R.id.tv_content);
            // Only a non-empty value is rendered; option values are HTML and may carry images.
            if (!TextUtils.isEmpty(data.getValue())){
                RichText.from(data.getValue())
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onImageReady(ImageHolder target, int width, int height) {
                                target.setSize(width, height);
                            }

                            @Override
                            public void onSizeReady(ImageHolder target, int width, int height, ImageHolder.SizeHolder sizeHolder) {
                                // Unlike ParsingAdapter's callbacks, this one resizes through
                                // sizeHolder rather than target.
                                sizeHolder.setSize(width, height);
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
                        .cache(CacheType.all)
                        .type(RichType.html)
                        .scaleType(ImageHolder.ScaleType.fit_xy)
                        .sync(false)
                        .resetSize(true)
                        .singleLoad(false)
                        //开始加载html
                        .into(tv_content);
            }
            // If the whole answer matches, every option whose key occurs in answer gets the right
            // icon. Options not in answer get no mark and no key, also in a reused row.
            if (myAnswer.equals(answer) || myOptionContent.equals(answer)){
                // These are substring tests: a key that is part of another key, or an empty value,
                // also counts as contained in answer.
                if (answer.contains(getData().get(position).getKey()) || answer.contains(data.getValue())){
                    tv_num.setBackgroundResource(R.mipmap.icon_parsing_true);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tv_content.setSelected(false);
                }else {
                    tv_num.setText("");
                    tv_num.setBackground(null);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tv_content.setSelected(false);
                }
            }else if (myAnswer.contains(getData().get(position).getKey()) && !answer.contains(getData().get(position).getKey())
                    || myOptionContent.contains(data.getValue()) && !answer.contains(data.getValue()) ){
                // Reached for an option the user chose that answer lacks. With answer "AC",
                // myAnswer "AB" and myOptionContent empty, B lands here and A takes the next
                // branch. C and D fall to the last branch and show their key, so a correct option
                // the user missed gets no mark.
                tv_num.setBackgroundResource(R.mipmap.icon_parsing_false);
                tv_content.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF7875));
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                tv_content.setSelected(false);
            }else if (answer.contains(getData().get(position).getKey()) && myAnswer.contains(getData().get(position).getKey())
                    || answer.contains(data.getValue()) && myOptionContent.contains(data.getValue())
                    ){
                // Chosen and correct, either by key through myAnswer or by value through
                // myOptionContent.
                tv_num.setBackgroundResource(R.mipmap.icon_parsing_true);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tv_content.setSelected(false);
            }else {
                // Neither chosen wrongly nor chosen correctly: the key is shown as plain text with
                // the icon background removed.
                tv_num.setText(getData().get(position).getKey());
                tv_num.setBackground(null);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tv_content.setSelected(false);
            }
        }
    }
}
