/*
 * Lists courses for the current login's user id and lets that user open a course for editing or
 * add a new one. It is the TeacherCourseContract view for TeacherCoursePresenterImpl, as in
 * CourseListActivity, but getUid comes from AppImpl's login user id rather than an intent extra.
 * onResume wires refresh and load-more to the presenter, starts a refresh and installs an empty
 * PushCourseListAdapter. Row taps and the addPush button lead to AddPushCourseActivity, and the
 * presenter fills rows through showList and appendList.
 */
package com.telvito.zhaojiajiao.push.list;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.TeacherCourseModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.PushCourseListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.push.AddPushCourseActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.location.LocationHelper;
import app.teach.course.TeacherCourseContract;
import app.teach.course.TeacherCoursePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PushCourseListActivity extends BaseToolbarMvpActivity<TeacherCourseContract.TeacherCourseView, TeacherCourseContract.TeacherCoursePresenter> implements TeacherCourseContract.TeacherCourseView {

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;
    @BindView(R.id.addPush)
    public View addPush;

    public PushCourseListAdapter adapter;

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_pushcourse_list;
    }

    @Override
    public String getToolbarTitle() {
        return "家教发布";
    }


    @Override
    public void showEmpty() {
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据")
                .setVisibility(View.VISIBLE);
    }

    @Override
    public void setNoMore(boolean noMore) {
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void showList(List<TeacherCourseModel> models) {
        // Clears before adding so a refresh replaces the whole list; notifyDataSetChanged then
        // rebinds every row.
        adapter.getData().clear();
        adapter.getData().addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        // The 0 is the delay in milliseconds, so the footer closes at once.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void appendList(List<TeacherCourseModel> list) {
        // Appends the next page, e.g. 20 rows plus 10 more gives 30.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mSrl.setEnableLoadMore(enabled);
    }

    @Override
    public String getLongitude() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            // Appending "" turns the double into text, e.g. 116.4 gives "116.4"; with no location
            // fix both getters return "".
            return LocationHelper.getInstance().getBestLocation().getLongitude() + "";
        }
        return "";
    }

    @Override
    public String getLatitude() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return LocationHelper.getInstance().getBestLocation().getLatitude() + "";
        }
        return "";
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh(0);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void showLoadFailure() {
        mRrsv.showBadNetwork(() -> getPresenter().reload()).setVisibility(View.VISIBLE);
    }

    @Override
    public String getUid() {
        // Read on each call, so the list follows whoever is logged in when the presenter asks.
        return AppImpl.getInstance().getLoginUserId();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        requestLocationPermission();
        // Listeners are registered before autoRefresh so its refresh reaches presenter.refresh();
        // each resume replaces them.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.autoRefresh();
        // A new empty adapter on every resume drops earlier rows until the refresh calls showList.
        adapter = new PushCourseListAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
        // Tapping a row passes that row's course to AddPushCourseActivity.launch, while the
        // addPush button below opens the same screen with no course.
        adapter.setOnItemViewClickListener((position, bean) -> {
            AddPushCourseActivity.launch(getSelf(), bean);
        });

        addPush.setOnClickListener(view -> {
            Intent intent = new Intent(getSelf(),AddPushCourseActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void clearData() {
        // Only hides the status view; the rows are left as they are.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public TeacherCourseContract.TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenterImpl();
    }
}
