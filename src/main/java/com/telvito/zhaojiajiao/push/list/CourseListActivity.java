/*
 * Shows one teacher's course list in a pull-to-refresh, load-more RecyclerView, acting as the
 * TeacherCourseContract view while TeacherCoursePresenterImpl fetches the data. start puts the
 * teacher id into the "id" extra, preSetup reads it into teacherId, and getUid hands it to the
 * presenter along with the location strings. On each onResume it wires the refresh and load-more
 * gestures to the presenter, starts a refresh and installs a fresh empty adapter. The presenter
 * then answers through showList or appendList, showEmpty or showLoadFailure, and the finish and
 * no-more methods.
 */
package com.telvito.zhaojiajiao.push.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.TeacherCourseModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.PushCourseListAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.location.LocationHelper;
import app.teach.course.TeacherCourseContract;
import app.teach.course.TeacherCoursePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseToolbarMvpActivity<TeacherCourseContract.TeacherCourseView, TeacherCourseContract.TeacherCoursePresenter> implements TeacherCourseContract.TeacherCourseView {

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;

    public PushCourseListAdapter adapter;
    /**
     * Returned unchanged by getUid, so the presenter queries whatever preSetup stored here.
     */
    public String teacherId = "";

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_course_list;
    }

    @Override
    public String getToolbarTitle() {
        return "更多课程";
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
        // Replaces the rows in place: clearing first means a refresh never keeps rows from an
        // earlier page, and notifyDataSetChanged then rebinds every row.
        adapter.getData().clear();
        adapter.getData().addAll(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        // The 0 is the delay in milliseconds, so the load-more footer closes as soon as the
        // presenter reports back.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void appendList(List<TeacherCourseModel> list) {
        // Adds the next page after the rows already shown, e.g. 20 rows plus a page of 10 gives
        // 30.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void preSetup() {
        super.preSetup();
        // With no intent, teacherId keeps its "" default. getStringExtra returns null if the "id"
        // extra is missing.
        if (getIntent() != null) {
            teacherId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mSrl.setEnableLoadMore(enabled);
    }

    @Override
    public String getLongitude() {
        if (LocationHelper.getInstance().getBestLocation() != null) {
            // Appending "" turns the double into its decimal string, e.g. 116.4 gives "116.4";
            // with no location fix both getters return "" instead.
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
        // The retry callback asks the presenter to reload, and the status view is made visible
        // over the list.
        mRrsv.showBadNetwork(() -> getPresenter().reload()).setVisibility(View.VISIBLE);
    }

    @Override
    public String getUid() {
        return teacherId;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        requestLocationPermission();
        // Listeners are set before autoRefresh so the refresh it starts reaches
        // presenter.refresh(); each resume replaces the earlier listeners.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        mSrl.autoRefresh();
        // A new empty adapter is installed on every resume, so rows shown before the pause are
        // dropped until the refresh calls showList.
        adapter = new PushCourseListAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
    }

    @Override
    public void clearData() {
        // Only hides the status view; list rows stay until showList or appendList changes them.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public TeacherCourseContract.TeacherCoursePresenter createPresenter() {
        return new TeacherCoursePresenterImpl();
    }
}
