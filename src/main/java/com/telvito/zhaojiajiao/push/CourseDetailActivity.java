/*
 * Course detail screen that only supplies its toolbar title and otherwise relies on
 * BaseToolbarActivity's defaults.
 */
package com.telvito.zhaojiajiao.push;

import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

public class CourseDetailActivity extends BaseToolbarActivity {

    @Override
    public int getToolbarContentLayoutId() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return "课程详情";
    }

    @Override
    public void initView() {
        super.initView();
    }
}
