/*
 * Binds recommended tutors (OptimizingTutorModel) into item_home_goldteacher cards showing name,
 * teaching criteria and a round avatar. The avatar comes from the first entry of the tutor's
 * personStyleList when the tutor has a member and that list is non-empty. Every other case shows
 * the R.mipmap.ic_head_defult image.
 */
package com.telvito.zhaojiajiao.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.OptimizingTutorModel;
import com.telvito.zhaojiajiao.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoldTeacherAdapter extends BaseAdapter<OptimizingTutorModel, BaseViewHolder> {

    public GoldTeacherAdapter(List<OptimizingTutorModel> datas) {
        super(datas);
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemViewLayoutResId(int viewType) {
        return R.layout.item_home_goldteacher;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull BaseViewHolder holder, int position) {

        CircleImageView teacherIcon = holder.getView(R.id.teacherIcon);
        TextView teacherName = holder.getView(R.id.teacherName);
        TextView teachTags = holder.getView(R.id.teachTags);
        TextView teachCriteria = holder.getView(R.id.teachCriteria);
        // With a null data list nothing is set, and the card keeps its earlier text and image.
        if(getData()!=null){
            OptimizingTutorModel tutorModel = getData().get(position);
            teacherName.setText(tutorModel.getName());
            teachCriteria.setText(tutorModel.getTeachCriteria());

            // The avatar is only loaded when the tutor has a member. Without one, the view drops
            // any load still running for its last tutor and shows the default avatar.
            if(tutorModel.getMember()!=null){
                // Only index 0 is used, so a list of three photos loads the first; placeholder and
                // error both fall back to the default avatar while loading or on failure.
                if(tutorModel.getPersonStyleList()!=null && tutorModel.getPersonStyleList().size()>0){
                    Glide.with(holder.itemView.getContext())
                            .load(tutorModel.getPersonStyleList().get(0))
                            .placeholder(R.mipmap.ic_head_defult)
                            .error(R.mipmap.ic_head_defult)
                            .into(teacherIcon);
                }else {
                    // A member with a null or empty personStyleList gets the default avatar set
                    // directly, without a Glide request.
                    teacherIcon.setImageResource(R.mipmap.ic_head_defult);
                }
            }else {
                Glide.with(holder.itemView.getContext()).clear(teacherIcon);
                teacherIcon.setImageResource(R.mipmap.ic_head_defult);
            }
        }
    }
}
