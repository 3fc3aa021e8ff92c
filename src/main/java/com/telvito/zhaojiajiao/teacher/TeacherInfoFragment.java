/*
 * Fills the profile tab of the teacher page. newInstance stores the loaded info as a serialized
 * "bean" argument, and initViews reads it back to populate cases, honors, education history, the
 * school line, teaching style and a wrapping tag list. Each list gets an adapter only when its
 * data is non-empty, and the text and tag parts run only when the nested teacher record exists.
 */
package com.telvito.zhaojiajiao.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CaseListAdapter;
import com.telvito.zhaojiajiao.adapter.EducationTimeLineAdapter;
import com.telvito.zhaojiajiao.adapter.HonorListAdapter;
import com.telvito.zhaojiajiao.adapter.TagAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeacherInfoFragment extends BaseFragment {
    @BindView(R.id.caseRy)
    public RecyclerView caseRy;
    @BindView(R.id.experienceRy)
    public RecyclerView experienceRy;

    @BindView(R.id.tvSchool)
    public TextView tvSchool;

    @BindView(R.id.tvTeachStyle)
    public TextView tvTeachStyle;

    @BindView(R.id.flowView)
    public RecyclerView flowView;

    @BindView(R.id.honorRy)
    public RecyclerView honorRy;
    public LoginTeacherInfo teacherInfo;

    public CaseListAdapter caseAdapter;
    public EducationTimeLineAdapter educationAdapter;

    public HonorListAdapter honorAdapter;
    public TagAdapter tagAdapter;

    /**
     * Passing the info through arguments requires LoginTeacherInfo to be Serializable, and the
     * pager can recreate the fragment from those arguments later.
     */
    public static TeacherInfoFragment newInstance(LoginTeacherInfo teacherInfo) {
        Bundle args = new Bundle();
        args.putSerializable("bean", teacherInfo);
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        if (getArguments() != null) {
            teacherInfo = (LoginTeacherInfo) getArguments().getSerializable("bean");
        }
        // Without info, nothing is bound and the views keep their layout defaults.
        if (teacherInfo != null) {

            if (teacherInfo.getCaseList() != null && teacherInfo.getCaseList().size() > 0) {

                caseAdapter = new CaseListAdapter(teacherInfo.getCaseList());
                caseRy.setAdapter(caseAdapter);
            }

            if (teacherInfo.getHonorList() != null && teacherInfo.getHonorList().size() > 0) {
                honorAdapter = new HonorListAdapter(teacherInfo.getHonorList(), getActivity());
                honorRy.setAdapter(honorAdapter);
            }
            if (teacherInfo.getEducationList() != null && teacherInfo.getEducationList().size() > 0) {
                educationAdapter = new EducationTimeLineAdapter(teacherInfo.getEducationList());
                experienceRy.setAdapter(educationAdapter);
            }
            if(teacherInfo.getTeacherInfo()!=null){
                // Example: school "X大学", times "2015" and "2019", profession "数学" and level "本科"
                // produce "X大学   2015 - 2019   数学   本科".
                tvSchool.setText(teacherInfo.getTeacherInfo().getGdSchool() 
                        +"   "+teacherInfo.getTeacherInfo().getPutSchoolTime()
                        +" - "+ teacherInfo.getTeacherInfo().getOutSchoolTime()+"   "+
                        teacherInfo.getTeacherInfo().getProfession()+"   "+teacherInfo.getTeacherInfo().getStudyHistoryName());
                tvTeachStyle.setText(teacherInfo.getTeacherInfo().getTeachCriteria());
                // Tags flow left to right and wrap to new rows, and disabling vertical scrolling
                // keeps the tag list from scrolling inside the page.
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity(), FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                tagAdapter = new TagAdapter();
                flowView.setLayoutManager(layoutManager);
                tagAdapter.setChoiceMode(TagAdapter.MODE_NONE);
                List<KeyValue> tags = new ArrayList<>();
                // Unlike the header chips, no comma is needed here: "数学" yields one entry and
                // "数学,英语" yields two, each with an empty value and the flag set to true.
                if (!TextUtils.isEmpty(teacherInfo.getTeacherInfo().getTeachTags())) {
                    List<String> list = Arrays.asList(teacherInfo.getTeacherInfo().getTeachTags().split(","));
                    for (int i = 0; i < list.size(); i++) {
                        tags.add(new KeyValue(list.get(i), "", true));
                    }
                }
                tagAdapter.setData(tags);
                tagAdapter.notifyDataSetChanged();
                flowView.setAdapter(tagAdapter);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_info;
    }


}
