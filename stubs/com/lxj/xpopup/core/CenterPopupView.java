package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Stand-in for XPopup's centred popup: a BasePopupView whose subclasses give their layout in
 * getImplLayoutId() and wire it up in onCreate().
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
