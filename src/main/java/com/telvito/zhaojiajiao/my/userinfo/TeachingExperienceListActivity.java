/*
 * Lists the logged-in teacher's teaching-experience entries from cached teacher info and opens the
 * editor to add or change one. The list is rebuilt from the cache on every resume, so it shows
 * whatever is stored when the screen comes back to the front.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.EducationListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import java.util.ArrayList;

/*
教学经历列表
 */
public class TeachingExperienceListActivity extends BaseToolbarActivity {
    @Override
    public String getTitleText() {
        return "教学经历";
    }

    @BindView(R.id.honorRy)
    public RecyclerView honorRy; //教学经历列表

    public EducationListAdapter educationAdapter;

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_honor_list;
    }


    @Override
    public void initView() {
        super.initView();
        // Created but not attached, so educationAdapter is never null when onResume sets its click
        // listener, even when the cache holds no list.
        educationAdapter = new EducationListAdapter(new ArrayList<>());
        setRightEnabled(true);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("添加");
        getRightTextView().setOnClickListener(v -> {
            // Opens the editor without an entry, so it builds a new one on submit.
            startActivity(new Intent(getActivity(),TeachingExperienceActivity.class));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached teacher JSON; an empty string means nothing is cached, and the shown list is left
        // as it was.
        String teacherInfoStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO", "");
        if(!TextUtils.isEmpty(teacherInfoStr)) {
            LoginTeacherInfo teacherInfo = GsonUtils.toObject(teacherInfoStr,LoginTeacherInfo.class);
            if(teacherInfo!=null && teacherInfo.getEducationList()!=null){
                educationAdapter = new EducationListAdapter(teacherInfo.getEducationList());
                honorRy.setAdapter(educationAdapter);
            }
        }

        // Tapping a row opens the editor for that entry.
        educationAdapter.setOnItemViewClickListener(((position, info) -> {
            TeachingExperienceActivity.open(getActivity(),info);
        }));
    }
}
