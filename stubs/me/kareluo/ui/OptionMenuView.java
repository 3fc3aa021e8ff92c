package me.kareluo.ui;

/**
 * Stand-in for kareluo's option menu view; only its click callback is used.
 */
public class OptionMenuView {

    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
