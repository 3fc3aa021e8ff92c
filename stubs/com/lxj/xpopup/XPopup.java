package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Stand-in for the XPopup library's entry point (XPopup.Builder): the builder keeps the settings
 * the app makes and hands them to the popup it shows in a Dialog (see BasePopupView).
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean hasShadowBg = true;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in plays no show/dismiss animation. */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Only attached popups are placed against a view; the stand-in's popups are centred. */
        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public CenterListPopupView asCenterList(String title, String[] data, OnSelectListener selectListener) {
            return (CenterListPopupView) asCustom(new CenterListPopupView(context, title, data, selectListener));
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.hasShadowBg = hasShadowBg;
            popupView.maxHeight = maxHeight;
            return popupView;
        }
    }
}
