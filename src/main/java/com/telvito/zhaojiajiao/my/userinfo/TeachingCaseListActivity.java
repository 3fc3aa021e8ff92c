/*
 * Lists the teacher's teaching cases and opens TeachingCasesActivity to add or edit one. onResume
 * rebuilds the list from the teacher record JSON kept in preferences each time the screen is
 * shown, so a case saved on the next screen appears on return. The toolbar button starts the
 * editor without a case, while tapping an item passes that case in.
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
import com.telvito.zhaojiajiao.adapter.CaseListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import java.util.ArrayList;

public class TeachingCaseListActivity extends BaseToolbarActivity {

    @BindView(R.id.honorRy)
    public RecyclerView honorRy;

    /**
     * Created with an empty list in initView, so onResume has an adapter to attach the listener to
     * even when preferences hold no cases.
     */
    public CaseListAdapter adapter;

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_honor_list;
    }

    @Override
    public String getTitleText() {
        return "教学案例";
    }

    @Override
    public void initView() {
        super.initView();

        adapter=new CaseListAdapter(new ArrayList<>());

        setRightEnabled(true);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("添加");
        getRightTextView().setOnClickListener(view -> {
            startActivity(new Intent(getActivity(),TeachingCasesActivity.class));
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // An absent key yields the empty default, which skips parsing.
        String json = PreferencesRepository.getDefaultInstance()
                .getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(json)){
            LoginTeacherInfo teacherInfo = GsonUtils.toObject(json, LoginTeacherInfo.class);
            // A failed parse or a record without a case list keeps the previous adapter.
            if (teacherInfo!=null && teacherInfo.getCaseList()!=null){
                adapter = new CaseListAdapter(teacherInfo.getCaseList());
                honorRy.setAdapter(adapter);
            }
        }

        // Attached on every resume because the adapter may just have been replaced.
        adapter.setOnItemViewClickListener((position, item) -> {
            TeachingCasesActivity.start(getActivity(),item);
        });
    }

}
