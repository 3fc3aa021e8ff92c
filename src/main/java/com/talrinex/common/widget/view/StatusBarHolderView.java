/*
 * Takes its width from the parent's measure spec but always measures its height as the system
 * status bar dimension, ignoring the height spec and layout_height.
 */
package com.talrinex.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占位 View，高度等于状态栏高度
 */
public class StatusBarHolderView extends View {

    public StatusBarHolderView(Context context) {
        super(context);
    }

    public StatusBarHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension does not exist, which leaves the view 0
        // pixels tall.
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
