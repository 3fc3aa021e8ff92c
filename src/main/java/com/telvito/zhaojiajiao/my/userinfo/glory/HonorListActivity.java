/*
 * Shows the teacher's honor entries in a list and offers an add button that opens GloryActivity
 * without an entry, so the editor starts a new one. The list is rebuilt on every resume from the
 * teacher info JSON held in preferences. Each time the screen comes back, it shows whatever that
 * stored record contains.
 */
package com.telvito.zhaojiajiao.my.userinfo.glory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.HonorListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import java.util.ArrayList;

public class HonorListActivity extends BaseToolbarActivity {

    @BindView(R.id.honorRy)
    public RecyclerView honorRy;
    public HonorListAdapter adapter;

    @Override
    public String getTitleText() {
        return "荣耀奖励";
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new HonorListAdapter(new ArrayList<>(), getActivity());
        setRightEnabled(true);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("添加");
        getRightTextView().setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GloryActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferencesRepository preferences = PreferencesRepository.getDefaultInstance();
        // An empty stored string, a failed parse or a missing honor list leaves the current
        // adapter in place.
        String json = preferences.getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            LoginTeacherInfo teacherInfo = GsonUtils.toObject(json, LoginTeacherInfo.class);
            if (teacherInfo != null && teacherInfo.getHonorList() != null) {
                // A new adapter is created and set on each resume, rather than the old one being
                // updated.
                adapter = new HonorListAdapter(teacherInfo.getHonorList(), getActivity());
                honorRy.setAdapter(adapter);
            }
        }
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_honor_list;
    }
}
