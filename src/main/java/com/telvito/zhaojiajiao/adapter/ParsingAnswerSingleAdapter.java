/*
 * Styles each option of a single-answer question by exact equality, comparing the option's key
 * with answer and myAnswer and its value with answer and myOptionContent. When the user has
 * answered, the correct option gets the right icon. A chosen wrong option gets the wrong icon, red
 * text and the error background. Every other option shows its key. Option HTML is rendered into
 * tv_content through RichText.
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

public class ParsingAnswerSingleAdapter extends BaseAdapter<SelectBean, BaseViewHolder> {

    /**
     * These must be non-null when binding; the defaults are replaced by the constructor's
     * arguments.
     */
    public String answer="";
    public String myAnswer="";
    public String myOptionContent="";
    public ParsingAnswerSingleAdapter(List<SelectBean> dataList, String answer, String myAnswer,String myOptionContent) {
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
        if (data != null) {
            TextView tv_num=holder.itemView.findViewById(R.id.tv_num);
            View llRoot=holder.itemView.findViewById(R.id.llRoot);
            TextView  tv_content=holder.itemView.findViewById(R.id.tv_content);
            if (!TextUtils.isEmpty(data.getValue())){
                RichText.from(data.getValue())
                        .fix(new ImageFixCallback() {
                            @Override
                            public void onImageReady(ImageHolder target, int width, int height) {
                                target.setSize(width, height);
                            }

                            @Override
                            public void onSizeReady(ImageHolder target, int width, int height, ImageHolder.SizeHolder sizeHolder) {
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

            //标记正确和错误的选项
            if (myAnswer.equals(answer) && getData().get(position).getKey().equals(answer) || (!TextUtils.isEmpty(myOptionContent) && myOptionContent.equals(data.getValue()) && answer.equals(data.getValue()))) {
                // Answered correctly: this marks only the option whose key equals answer, or whose
                // value equals both myOptionContent and answer.
                tv_num.setBackgroundResource(R.mipmap.icon_parsing_true);
                llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                tv_content.setSelected(false);
            }else {
                // Worked case: with answer "B", myAnswer "C" and myOptionContent empty, C passes
                // this test and the later else-if and ends in the error style. B passes the next
                // test and gets the right icon, and A shows its key.
                if ((!myAnswer.equals(answer) && getData().get(position).getKey().equals(myAnswer)) || (!myOptionContent.equals(answer) && myOptionContent.equals(data.getValue()))){
                    tv_num.setBackgroundResource(R.mipmap.icon_parsing_false);
                    tv_content.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF7875));
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                    tv_content.setSelected(false);
                }
                // Runs after the test above, so if a row matches both, the right icon and normal
                // background replace the error ones. It needs a non-empty myAnswer or
                // myOptionContent, so with no answer at all the correct option is not marked and
                // every row shows its key.
                if ((!TextUtils.isEmpty(myAnswer) && (!myAnswer.equals(answer) && getData().get(position).getKey().equals(answer)))
                        || ((!TextUtils.isEmpty(myOptionContent) && !myOptionContent.equals(answer) && answer.equals(data.getValue())))) {
                    tv_num.setBackgroundResource(R.mipmap.icon_parsing_true);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tv_content.setSelected(false);
                }
                else if ((!myAnswer.equals(answer) && getData().get(position).getKey().equals(myAnswer)) || (!myOptionContent.equals(answer) && myOptionContent.equals(data.getValue()))) {
                    tv_num.setBackgroundResource(R.mipmap.icon_parsing_false);
                    tv_content.setTextColor(holder.itemView.getResources().getColor(R.color.color_FF7875));
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_error);
                    tv_content.setSelected(false);
                }else {
                    // getKey must be non-null for the equals calls above; here the key is shown as
                    // plain text with the icon background removed.
                    tv_num.setText(getData().get(position).getKey());
                    tv_num.setBackground(null);
                    llRoot.setBackgroundResource(R.drawable.shape_selection_item_normal);
                    tv_content.setSelected(false);
                }
            }

        }
    }
}
