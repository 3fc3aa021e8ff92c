/*
 * Builds a vertical layout: a fixed-height tab row over a frame whose children are stacked in
 * z-order. The caller's content is at the bottom, a dimming mask is above it, and a popup frame
 * holding one menu view per tab is on top. setDropDownMenu must be called after construction and
 * before any tab is tapped, because the mask and the popup frame are created there and every open
 * or close uses them. currentTabPosition is the only state: switchMenu and closeMenu change the
 * tab colour, the menu, the popup frame and the mask together.
 */
package com.telvito.zhaojiajiao.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选菜单: a row of tabs over a content area. Tapping a tab opens its menu view over the top half
 * of the content area with a dimmed mask below it; tapping the tab again or the mask closes it.
 * Lay it out over the list it filters, with the full height: the content view passed in fills the
 * area under the tabs.
 */
public class DropDownMenu extends LinearLayout {

    public static final int TAB_TEXT_COLOR = 0xff333333;
    public static final int TAB_SELECTED_COLOR = 0xff2b7cf6;

    public LinearLayout tabMenuView;
    public FrameLayout containerView;
    public FrameLayout popupMenuViews;
    public View maskView;
    /**
     * Index of the open tab, -1 while every menu is closed.
     */
    public int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(0xffffffff);
        // 44dp converted to pixels for the current display, e.g. 132px at a density of 3.
        int tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        containerView = new FrameLayout(context);
        // Takes all the height left below the tab row.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Titles and menu views are paired by index.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // Each tab has weight 1 with zero width, so n tabs split the width evenly; the tab's index
        // is captured in position for its click.
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(TAB_TEXT_COLOR);
            tab.setOnClickListener(v -> switchMenu(position));
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Index 0 puts the content beneath the mask and the menus, which are added next at indexes
        // 1 and 2.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // Half the screen's pixel height, not half of this view, e.g. 1000px on a 2000px screen,
        // measured once when the menu is set.
        int menuHeight = getResources().getDisplayMetrics().heightPixels / 2;
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, menuHeight));
        // Menus are added in list order, so menu i is child i of popupMenuViews and is matched to
        // tab i by getChildAt; popupViews needs an entry for every tab.
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView);
        }
    }

    /**
     * Sets the text of the open tab; with no tab open it does nothing.
     */
    public void setTabText(String text) {
        // Tabs are the only children of tabMenuView, so the cast to TextView holds.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Does nothing when no tab is open, so the mask listener and other callers can call it any
     * number of times.
     */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TAB_TEXT_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    /**
     * Opens the tab's menu, or closes it when it is the one already open.
     */
    private void switchMenu(int position) {
        if (currentTabPosition == position) {
            closeMenu();
            return;
        }
        // Moving straight from one tab to another only resets the old tab and hides its menu; the
        // popup frame and the mask stay visible.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(TAB_TEXT_COLOR);
            popupMenuViews.getChildAt(currentTabPosition).setVisibility(GONE);
        }
        ((TextView) tabMenuView.getChildAt(position)).setTextColor(TAB_SELECTED_COLOR);
        popupMenuViews.getChildAt(position).setVisibility(VISIBLE);
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = position;
    }
}
