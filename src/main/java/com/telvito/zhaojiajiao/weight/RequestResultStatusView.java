/*
 * Frame view that shows how a request ended, using an icon, a hint and an optional action text.
 * The two shorter constructors chain into the three-argument one, which inflates the layout into
 * this view and binds the children. Each show method returns this so calls can be chained.
 * showBadNetwork, showEmpty and showStatus rewrite the icon and hint and set the action's
 * visibility. Only showBadNetwork makes the action visible and sends its clicks to a retry
 * listener.
 */
package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvito.zhaojiajiao.R;

/**
 * 请求结果状态显示视图
 */

public class RequestResultStatusView extends FrameLayout {
    @BindView(R.id.layout_request_result_status_iv)
    public ImageView mIv;
    @BindView(R.id.layout_request_result_status_tv_hint)
    public TextView mTvHint;
    @BindView(R.id.layout_request_result_status_tv_action)
    public TextView mTvAction;

    // 连接失败重试监听器
    public OnRetryListener retryListener;

    public RequestResultStatusView(@NonNull Context context) {
        this(context, null);
    }

    public RequestResultStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestResultStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first, because binding looks up the child ids inside this view.
        inflate(context, R.layout.custom_view_request_result_status, this);
        // This view is both the target and the source, which matches the one-argument constructor
        // of RequestResultStatusView_ViewBinding.
        ButterKnife.bind(this, this);
    }

    public RequestResultStatusView showLoading() {

        return this;
    }

    // 显示没有网络的View
    public RequestResultStatusView showBadNetwork(OnRetryListener listener) {
        // 为了链式调用,这里赋值后需要return
        retryListener = listener;
        mIv.setImageResource(R.mipmap.img_bad_network);
        mTvHint.setText(R.string.bad_network);
        mTvAction.setVisibility(VISIBLE);
        mTvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the most recent listener passed in is the
                // one called. A null listener makes the click do nothing.
                if (retryListener != null) {
                    retryListener.onClick();
                }
            }
        });
        return this;
    }

    public RequestResultStatusView showSuccess() {

        return this;
    }

    // 显示空数据时的View
    public RequestResultStatusView showEmpty() {
        mIv.setImageResource(R.mipmap.icon_empty);
        mTvHint.setText("暂无数据");
        // GONE hides any retry action left by an earlier showBadNetwork, and the action takes no
        // space.
        mTvAction.setVisibility(GONE);
        return this;
    }

    // 显示自定义内容
    public RequestResultStatusView showStatus(int iconResId, String hint) {
        // iconResId must be a drawable resource id. The action is hidden just as in showEmpty.
        mIv.setImageResource(iconResId);
        mTvHint.setText(hint);
        mTvAction.setVisibility(GONE);
        return this;
    }

    // 没有网络时重试按钮的监听器
    public interface OnRetryListener {
        void onClick();
    }

}
