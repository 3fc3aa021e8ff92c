/*
 * Acts as a thin MVP view. The presenter loads pages and pushes the results back through showList,
 * appendList and the status calls, while this class only updates the adapter, the refresh layout
 * and the status view. Pull to refresh and load more call the presenter's refresh and loadMore;
 * reload comes from onResume and from the retry button. The presenter reads the position through
 * getLongitude and getLatitude.
 */
package com.telvito.zhaojiajiao.collect;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrinex.data.model.TeacherCourseModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.TeacherRecommendAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.location.LocationHelper;
import app.teacher.TeacherListContract;
import app.teacher.TeacherListPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the teachers the signed-in user has collected, a page at a time. Tapping a row opens
 * the teacher's profile; the list is reloaded on every resume, so an uncollect there shows here.
 */
public class CollectTeacherActivity extends BaseToolbarMvpActivity<TeacherListContract.TeacherListView, TeacherListContract.TeacherListPresenter>
        implements TeacherListContract.TeacherListView {

    public RecyclerView mRv;
    public SmartRefreshLayout mSrl;
    public RequestResultStatusView mRrsv;

    public TeacherRecommendAdapter adapter;

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_collect_teacher;
    }

    @Override
    public String getToolbarTitle() {
        return "我的收藏";
    }

    @Override
    public TeacherListContract.TeacherListPresenter createPresenter() {
        return new TeacherListPresenterImpl();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // super.initView has already put the content layout into the frame, so the lookups below
        // can find its views.
        super.initView();
        mRv = findViewById(R.id.ryDynamic);
        mSrl = findViewById(R.id.srl);
        mRrsv = findViewById(R.id.emptyView);
        // Permission is requested before the list is set up; until a location exists, the
        // coordinate getters return empty strings.
        requestLocationPermission();

        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Collected teachers show their first style photo as the avatar.
        adapter = new TeacherRecommendAdapter(new ArrayList<>(), true);
        mRv.setAdapter(adapter);
        adapter.setOnItemViewClickListener((position, model) -> {
            // Opens the profile by memberId; when the user comes back, onResume reloads the list.
            TeacherInfoActivity.launch(getSelf(), model.getMemberId());
        });

        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().refresh());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first display, so the initial load needs no separate call.
        getPresenter().reload();
    }

    @Override
    public void showList(List<TeacherCourseModel> list) {
        // Replaces the whole list, for example after a refresh or a reload.
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendList(List<TeacherCourseModel> list) {
        // Adds a page at the end and keeps the rows already shown.
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNoMore(boolean noMore) {
        // True stops the layout from offering any further load more.
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void finishLoadMore() {
        mSrl.finishLoadMore();
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh();
    }

    /**
     * Rows are hidden rather than cleared; the refresh layout stays, so pulling still reloads.
     */
    @Override
    public void setHasData(boolean hasData) {
        mRv.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmpty() {
        // The status view stays visible until clearData hides it.
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无收藏").setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadFailure() {
        // The retry action calls reload, the same call that onResume makes.
        mRrsv.showBadNetwork(() -> getPresenter().reload()).setVisibility(View.VISIBLE);
    }

    @Override
    public void clearData() {
        // Only hides the status view and leaves the list rows as they are.
        mRrsv.setVisibility(View.GONE);
    }

    @Override
    public String getLongitude() {
        // Returns the longitude as a string, so 116.4 gives "116.4", or an empty string when no
        // location is known yet.
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLongitude();
        }
        return "";
    }

    @Override
    public String getLatitude() {
        // Follows the same rule as getLongitude.
        if (LocationHelper.getInstance().getBestLocation() != null) {
            return "" + LocationHelper.getInstance().getBestLocation().getLatitude();
        }
        return "";
    }
}
