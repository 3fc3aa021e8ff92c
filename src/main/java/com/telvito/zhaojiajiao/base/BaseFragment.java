/*
 * Base fragment that inflates getLayoutId once per instance and reuses that view on later
 * onCreateView calls, binding annotated fields each time and unbinding them in onDestroyView. The
 * loading dialog is made in onCreate, and initViews and then initData run in onActivityCreated,
 * after the view exists.
 */
package com.telvito.zhaojiajiao.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public void initViews() {

    }

    public void initData() {

    }

    public Unbinder unbinder;

    public View rootView;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the first inflated view, so a fragment whose view is recreated shows that same
        // view again rather than a fresh layout.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        }
        // Bound again on every view creation because onDestroyView unbinds; the new Unbinder
        // replaces the old one.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showLoading(boolean cancelable) {
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Runs the work on the UI thread while the fragment is still attached. A reply that comes back
     * after the user has left the screen is dropped.
     */
    public void runOnUiThreadIfAdded(Runnable work) {
        // Posts even when already on the main thread, so the work always runs later; isAdded is
        // checked when it runs, not when it is posted.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded()) {
                work.run();
            }
        });
    }

    public void showToast(String message) {
        Tt.show(getContext(),message);
    }

    public void showLongToast(String message) {
        Tt.showLong(getContext(),message);
    }
}
