package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's popup animation kinds (the app only takes the first one).
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
