/*
 * Shows the comments for one member as a list with pull-to-refresh and load-more, as the view half
 * of an MVP pair. The swipe gestures call reload and loadMore on the presenter that
 * createPresenter supplies, and the presenter replies through the CommentView methods below.
 * memberId comes from the fragment arguments and is exposed through getMemberId. The list and the
 * status view share the screen, with setHasContent and the status methods choosing which one is
 * visible.
 */
package com.telvito.zhaojiajiao.teacher;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.CommentModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CommentAdapter;
import com.telvito.zhaojiajiao.base.BaseMvpFragment;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.teacher.info.CommentContract.CommentPresenter;
import app.teacher.info.CommentContract.CommentView;
import app.teacher.info.CommentListPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseMvpFragment<CommentView, CommentPresenter> implements CommentView {

    @BindView(R.id.ryDynamic)
    public RecyclerView mRv;

    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;

    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;

    /**
     * Filled from the "id" argument in initViews.
     */
    public String memberId;

    /**
     * The id is stored under "id", read back in initViews and returned by getMemberId.
     */
    public static CommentFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        CommentFragment fragment = new CommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_list;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Without arguments memberId stays null, and getMemberId returns null.
        if (getArguments() != null) {
            memberId = getArguments().getString("id");
        }

        // A pull-down asks the presenter to reload and a pull-up asks it for the next page; the
        // layout keeps its spinner until finishRefresh or finishLoadMore is called.
        mSrl.setOnRefreshListener(refreshLayout -> getPresenter().reload());
        mSrl.setOnLoadMoreListener(refreshLayout -> getPresenter().loadMore());
        // showList and appendList use this adapter, so the presenter must not deliver data before
        // initViews.
        adapter = new CommentAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
    }

    public CommentAdapter adapter;

    @Override
    public void showEmpty() {
        // Shows the empty icon with a fixed text and makes the status view visible.
        mRrsv.showStatus(R.mipmap.icon_empty, "暂无数据").setVisibility(View.VISIBLE);
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void setNoMore(boolean noMore) {
        // Once true, the layout stops offering load-more until it is called again with false.
        mSrl.setNoMoreData(noMore);
    }

    @Override
    public void showList(List<CommentModel> list) {
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoadMore() {
        // A delay of 0 ms stops the load-more spinner at once.
        mSrl.finishLoadMore(0);
    }

    @Override
    public void appendList(List<CommentModel> list) {
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setHasContent(boolean hasContent) {
        // Hides the whole refresh layout when false, so only the status view can be seen.
        mSrl.setVisibility(hasContent ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishRefresh() {
        mSrl.finishRefresh(0);
    }

    @Override
    public void showLoadFailure() {
        // The retry action on the network error view calls refresh on the presenter, not reload.
        mRrsv.showBadNetwork(() -> getPresenter().refresh()).setVisibility(View.VISIBLE);
    }

    @Override
    public void clearData() {
        // Only hides the status view; the adapter's list is not touched.
        mRrsv.setVisibility(View.GONE);
    }
}
