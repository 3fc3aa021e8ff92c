package me.kareluo.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

/**
 * Stand-in for kareluo's PopupMenuView (a bubble popup menu): it inflates the menu resource into
 * the given menu. The app never shows the menu, so the side and the click listener it sets are
 * not used.
 */
public class PopupMenuView {

    public PopupMenuView(Context context, int menuRes, Menu menu) {
        new MenuInflater(context).inflate(menuRes, menu);
    }

    public void setSites(int... sites) {
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
    }
}
