/*
 * Sizes the dialog window once in onCreate, after super has set it up, to full width and to the
 * screen height minus the status bar height.
 */
package com.telvito.zhaojiajiao.weight;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.util.ScreenHelper;

/**
 * BottomSheetDialog whose window stops at the status bar, so an expanded sheet does not slide
 * under it.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public Activity activity;

    public MyBottomSheetDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = ScreenHelper.getScreenHeight(activity);
        int statusBarHeight = 0;
        // The status bar height is read from the platform dimen resource; if it is not found the
        // height stays 0 and the window takes the full screen height, e.g. a 2000px screen with a
        // 60px bar gives 1940px.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - statusBarHeight);
    }
}
