/*
 * Shows the teaching cases saved in the stored teacher info JSON as a list. It opens
 * TeachingCasesActivity either to add a case or, when an item is tapped, with that item's data.
 */
package com.telvito.zhaojiajiao.my.userinfo.experience;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CaseListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;
import com.telvito.zhaojiajiao.my.userinfo.TeachingCasesActivity;

public class ExperienceListActivity extends BaseToolbarActivity {


    public CaseListAdapter caseAdapter;

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_honor_list;
    }

    @Override
    public String getTitleText() {
        return "教学心得";
    }

    @BindView(R.id.honorRy)
    public RecyclerView honorRy;


    @Override
    public void initView() {
        super.initView();
        setRightEnabled(true);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("添加");
        // The add button starts TeachingCasesActivity with no item data.
        getRightTextView().setOnClickListener(v -> {
             Intent intent = new Intent(getActivity(), TeachingCasesActivity.class);
             startActivity(intent);
        });
    }

    /**
     * Reloads the list on every resume, so returning from TeachingCasesActivity shows whatever the
     * preferences now hold.
     */
    @Override
    public void onResume() {
        super.onResume();
        String teacherStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(teacherStr)) {
            LoginTeacherInfo info = GsonUtils.toObject(teacherStr, LoginTeacherInfo.class);
            // With no stored JSON, a null parse result or no case list, the previous adapter, if
            // any, is kept.
            if (info != null && info.getCaseList()!=null) {
                caseAdapter = new CaseListAdapter(info.getCaseList());
                honorRy.setAdapter(caseAdapter);
            }
        }

        // The click listener is set again each time because a fresh adapter may have just replaced
        // the old one.
        if (caseAdapter != null) {
            caseAdapter.setOnItemViewClickListener((position, itemData) -> TeachingCasesActivity.start(getActivity(),itemData));
        }
    }

}
