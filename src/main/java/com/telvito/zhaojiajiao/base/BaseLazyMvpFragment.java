/*
 * Fragment base for screens whose presenter and data loading are driven by setUserVisibleHint
 * rather than by the view lifecycle. Each time the hint turns visible, a presenter is created,
 * attached to this fragment and started, and lazyLoad calls loadData; turning invisible clears
 * userVisible and calls onInvisible. The view is inflated once and bound in onCreateView,
 * initViews runs in onActivityCreated, and the presenter is detached in onDestroy.
 */
package com.telvito.zhaojiajiao.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrinex.common.util.Tt;

import common.dialog.LoadingDialog;
import app.mvp.BaseView;
import app.mvp.Presenter;

/**
 * 在setUserVisibleHint中创建presenter并加载数据的Fragment基类
 */

public abstract class BaseLazyMvpFragment<V extends BaseView, P extends Presenter<V>> extends Fragment implements BaseView {

    public Unbinder unbinder;

    public View rootView;

    /**
     * 当前Fragment是否对用户可见
     */
    public boolean userVisible;

    public LoadingDialog loadingDialog;
    public P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public abstract int getLayoutId();

    public void initViews() {

    }

    public void lazyLoad() {
        loadData();
    }

    public abstract void loadData();

    public void onInvisible() {

    }

    public void initPresenter() {
        startPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it, so the branch follows what the framework
        // recorded.
        if (getUserVisibleHint()) {
            // Runs on every change to visible, so presenter always holds the one from the latest
            // visible period.
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView((V) this);
            }
            // initPresenter calls start with no null check, so createPresenter must return a
            // presenter here.
            initPresenter();
            userVisible = true;
            lazyLoad();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy, not in onDestroyView, so the presenter stays attached while the
        // view is recreated.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The dialog is cancelable exactly while it is shown through this method.
        loadingDialog.setCancelable(visible);
        if (visible) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String error) {
        Tt.show(getContext(),error);
    }

    @Override
    public void showWarning(String warning) {
        Tt.showLong(getContext(),warning);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(true);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void startPresenter() {
        presenter.start();
    }

}
