/*
 * Shows KeyValue options in a focusable full-screen popup and reports the option the user taps.
 * setData fills the adapter and setListener registers an optional OnKeyValueSelectedListener.
 * toggle opens the popup at the bottom of the anchor's window or closes it. A tap on an option
 * notifies the listener and dismisses; a tap on the root view only dismisses. The dismiss listener
 * clears showing, so toggle reopens after any kind of close.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.R;
import com.talrinex.data.model.KeyValue;
import com.telvito.zhaojiajiao.adapter.SelectPopAdapter;

import app.ui.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectPopup extends PopupWindow {
    public RecyclerView recyclerView;
    public SelectPopAdapter adapter;
    public OnKeyValueSelectedListener listener;
    /**
     * Set only by toggle and cleared on every dismissal; a popup opened with showAsDropDown leaves
     * it false.
     */
    public boolean showing;
    public List<KeyValue> items;
    public String text;
    public View contentView;

    public static String videoType = "TYPE_VIDEO";
    public static String audioType = "TYPE_AUDIO";

    public TextView titleText;
    public View anchor;
    public Drawable background = new ColorDrawable(0x20000000);

    public SelectPopup(Context context) {
        super(context);
        this.showing = false;
        initView(context);
    }


    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(com.telvito.zhaojiajiao.R.layout.pop_select, null);

        View view = contentView.findViewById(R.id.rootView);
        recyclerView = contentView.findViewById(com.telvito.zhaojiajiao.R.id.popRy);
        adapter = new SelectPopAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Dismisses even when no listener is set, so choosing an option always closes the list.
        adapter.setOnItemViewClickListener((pos, item) -> {
            if (listener != null) {
                listener.onItemSelected(item);
            }
            dismiss();
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable, the popup takes key events such as Back, which dismisses it and so runs
        // the dismiss listener.
        setFocusable(true);
        setBackgroundDrawable(background);
        setTouchable(true);
        setOutsideTouchable(true);

        view.setOnClickListener(v -> dismiss());


        setOnDismissListener(() -> showing = false);
    }


    /**
     * items keeps the caller's list while the adapter's own list is refilled with the same
     * entries; passing null throws on addAll.
     */
    public void setData(List<KeyValue> items) {
        this.items = items;
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnKeyValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Gravity.BOTTOM with zero offsets places the popup relative to the anchor's window, not the
     * anchor's position on screen.
     */
    public void toggle(View anchor) {
        if (showing) {
            showing = false;
            dismiss();
        } else {
            showing = true;
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffOrPosition, int yOff) {
        showAsDropDown(anchor, xOffOrPosition, yOff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffOrPosition, int yOff, int gravity) {
        // On API 24 and later the height is limited to the room below the anchor unless it is
        // WRAP_CONTENT; earlier versions skip the limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int screenHeight = ScreenHelper.getScreenHeight(activity);

                int[] locations = new int[2];
                anchor.getLocationOnScreen(locations);
                // space left on screen below the anchor
                int max = screenHeight - locations[1] - anchor.getHeight();
                // Only a positive height smaller than the space below is kept; -1 from
                // MATCH_PARENT, 0 or anything taller becomes max.
                if (getHeight() > 0 && getHeight() < max) {
                    super.showAsDropDown(anchor, xOffOrPosition, yOff, gravity);
                } else {
                    setHeight(max);
                    super.showAsDropDown(anchor, xOffOrPosition, yOff, gravity);
                }
            }
        } else {
            super.showAsDropDown(anchor, xOffOrPosition, yOff, gravity);
        }
    }

    public interface OnKeyValueSelectedListener {
        void onItemSelected(KeyValue item);
    }
}
