/*
 * Subclasses supply a content layout and a title, and may override the icon, menu and listener
 * hooks. initView reads those hooks once while it builds the toolbar, so later changes to what
 * they return have no effect. The right text acts as a save button only through setSaveEnabled,
 * which must be called after initView has found the view, since rightText is null until then.
 */
package com.telvito.zhaojiajiao.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telvito.zhaojiajiao.R;

import app.mvp.BaseView;
import app.mvp.Presenter;

/**
 * BaseMvpActivity inside the same toolbar frame as BaseToolbarActivity: the subclass page goes
 * into contentLayout under a toolbar with a back icon, a title, an optional menu and a right text
 * used as the save button.
 */
public abstract class BaseToolbarMvpActivity<V extends BaseView, P extends Presenter<V>> extends BaseMvpActivity<V, P> {

    public Toolbar toolbar;
    public TextView titleText;
    public TextView rightText;
    public FrameLayout contentLayout;
    /**
     * Mirrors the last setSaveEnabled call; it is false until that call is made.
     */
    public boolean saveEnabled;

    public abstract int getContentLayoutRes();

    public abstract String getToolbarTitle();

    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    public int getMenuRes() {
        // -1 means no menu is inflated.
        return -1;
    }

    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.base_toolbar_activity;
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.Toolbar_tv_title);
        rightText = findViewById(R.id.Toolbar_tv_right);
        contentLayout = findViewById(R.id.contentLayout);
        // The status bar placeholder in the shared frame is always hidden here.
        findViewById(R.id.statusBarHolderView).setVisibility(View.GONE);

        // The page is inflated into the frame before binding, so ButterKnife finds the subclass
        // views.
        View.inflate(this, getContentLayoutRes(), contentLayout);
        super.initView();

        toolbar.setNavigationIcon(getNavigationIconRes());
        // The back icon behaves like the system back key.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (getMenuRes() != -1) {
            toolbar.inflateMenu(getMenuRes());
        }
        // With the default null, no menu listener is attached.
        if (getMenuItemClickListener() != null) {
            toolbar.setOnMenuItemClickListener(getMenuItemClickListener());
        }
        titleText.setText(getToolbarTitle());
    }

    public TextView getRightView() {
        return rightText;
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    /**
     * Changes only the look of the right text; each screen sets its own click handling.
     */
    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
        if (saveEnabled) {
            // When enabled, the text gets the save background and white text; when disabled, a
            // plain background and the secondary text colour.
            rightText.setBackground(getResources().getDrawable(R.drawable.menu_save));
            rightText.setTextColor(getResources().getColor(R.color.white));
        } else {
            rightText.setTextColor(getResources().getColor(R.color.textSub));
            rightText.setBackground(getResources().getDrawable(R.drawable.menu_save_normal));
        }
    }
}
