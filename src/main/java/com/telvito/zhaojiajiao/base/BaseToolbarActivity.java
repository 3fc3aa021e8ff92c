/*
 * Activity base that wraps every screen in one shared toolbar layout. getLayoutId is fixed to that
 * frame, and the subclass supplies its own layout through getToolbarContentLayoutId, which is
 * inflated into the inner contentLayout. initView looks up the frame's views, routes the content
 * in through the overridden setContentView and binds fields, then applies the hooks for
 * background, toolbar color, navigation icon, menu, title and bottom line. Each setContentView
 * variant replaces the inner content instead of the window content.
 */
package com.telvito.zhaojiajiao.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talrinex.common.widget.view.StatusBarHolderView;
import com.telvito.zhaojiajiao.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    /**
     * Sentinel returned by the resource hooks to mean none; it is checked before any resource is
     * applied.
     */
    public static final int NO_ID = -1;

    public RelativeLayout rootLayout;
    public ImageView bgImageView;
    public StatusBarHolderView statusBarHolder;
    public Toolbar toolbar;
    public TextView titleText;
    public View bottomLine;
    // 自定义部分
    public FrameLayout contentLayout;
    public TextView rightText;
    /**
     * Only records the last value passed to setRightEnabled; it does not block clicks on
     * rightText.
     */
    public boolean rightEnabled;

    public abstract int getToolbarContentLayoutId();

    public abstract String getTitleText();

    public int getToolbarBgColor() {
        return R.color.WHITE;
    }

    public boolean isBottomLineVisible() {
        return true;
    }

    public int getMenuRes() {
        // NO_ID means no menu is inflated.
        return NO_ID;
    }

    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    public boolean hasNavigation() {
        return true;
    }

    public int getRootBackgroundRes() {
        return NO_ID;
    }

    public int getBgImageRes() {
        return NO_ID;
    }

    /**
     * Navigation taps go through onBackPressed, so the double-back exit rule applies to them too.
     */
    public View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.rlRoot);
        bgImageView = findViewById(R.id.ivBgFromTop);
        statusBarHolder = findViewById(R.id.statusBarHolderView);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.Toolbar_tv_title);
        bottomLine = findViewById(R.id.Toolbar_bottom_line);
        contentLayout = findViewById(R.id.contentLayout);
        rightText = findViewById(R.id.Toolbar_tv_right);

        // Must come after contentLayout is looked up, since the overridden setContentView writes
        // into it.
        setContentView(getToolbarContentLayoutId());

        // Binding after the content is inflated lets subclass fields that point at views in their
        // own layout resolve.
        super.initView();

        if (NO_ID != getRootBackgroundRes()) {
            rootLayout.setBackgroundResource(getRootBackgroundRes());
        }
        if (NO_ID != getBgImageRes()) {
            bgImageView.setVisibility(View.VISIBLE);
            bgImageView.setImageResource(getBgImageRes());
        }

        statusBarHolder.setBackgroundResource(getToolbarBgColor());
        toolbar.setBackgroundResource(getToolbarBgColor());

        if (hasNavigation()) {
            setNavigationIcon(getNavigationIconRes(), navigationClickListener);
        }

        if (getMenuRes() != NO_ID) {
            toolbar.inflateMenu(getMenuRes());
        }

        // The hook is called twice, once to test and once to install, so an override should return
        // the same listener both times.
        if (null != getMenuItemClickListener()) {
            toolbar.setOnMenuItemClickListener(getMenuItemClickListener());
        }

        titleText.setText(getTitleText());
        titleText.setTextColor(getToolbarTitleColor());

        bottomLine.setVisibility(isBottomLineVisible() ? View.VISIBLE : View.GONE);

        // Hidden last, so the background color given to it above shows only if a subclass makes it
        // visible again.
        statusBarHolder.setVisibility(View.GONE);
    }

    public void setNavigationIcon(int resId, View.OnClickListener listener) {
        toolbar.setNavigationIcon(resId);
        toolbar.setNavigationOnClickListener(listener);
    }

    public void setTitle(String text) {
        titleText.setText(text);
    }

    public int getToolbarTitleColor() {
        return getResources().getColor(R.color.textMain);
    }

    @Override
    public final int getLayoutId() {
        // Final so every subclass gets the frame layout; its own layout comes from
        // getToolbarContentLayoutId.
        return R.layout.base_toolbar_activity;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Clears earlier content first, so each call replaces rather than stacks, then fires
        // onContentChanged as the framework's own setContentView does.
        contentLayout.removeAllViews();
        View.inflate(this, layoutResID, contentLayout);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
        onContentChanged();
    }

    // 自定义部分

    public TextView getRightTextView() {
        return rightText;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public boolean isRightEnabled() {
        return rightEnabled;
    }

    /**
     * Only swaps the background and text color between the enabled and disabled looks.
     */
    public void setRightEnabled(boolean rightEnabled) {
        this.rightEnabled = rightEnabled;
        if (rightEnabled) {
            getRightTextView().setBackground(getResources().getDrawable(R.drawable.menu_save));
            getRightTextView().setTextColor(getResources().getColor(R.color.white));
        }
        else {
            getRightTextView().setTextColor(getResources().getColor(R.color.textSub));
            getRightTextView().setBackground(getResources().getDrawable(R.drawable.menu_save_normal));
        }
    }
}
