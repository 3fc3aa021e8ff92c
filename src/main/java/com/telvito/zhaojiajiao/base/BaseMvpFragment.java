/*
 * Fragment base whose presenter lives as long as the fragment: it is created and attached in
 * onCreate, started in onActivityCreated after initViews, and detached in onDestroy. The root view
 * is inflated once per instance and reused, with annotated fields bound in onCreateView and
 * unbound in onDestroyView, so the presenter outlives any recreation of the view.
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

public abstract class BaseMvpFragment<V extends BaseView, P extends Presenter<V>> extends Fragment implements BaseView {

    public Unbinder unbinder;

    public View rootView;
    public LoadingDialog loadingDialog;
    public P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    public abstract int getLayoutId();

    public void initViews() {

    }

    public void initPresenter() {
        startPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
        // Created before any view exists, so the presenter has no bound views to use until it is
        // started in onActivityCreated.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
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
        // Runs after initViews so views are prepared when the presenter starts; startPresenter has
        // no null check, so createPresenter must return a presenter.
        initPresenter();
    }

    @Override
    public void onDestroy() {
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
