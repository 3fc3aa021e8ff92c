/*
 * Lets the user pick several KeyValue tags laid out in wrapping rows and returns them all on
 * confirmation. setData hands the list to a multiple-choice TagAdapter that tracks checked
 * positions. Pressing OK maps those positions back to keys through items, passes them to
 * OnTagSelectListener.onConfirm and dismisses. Taps on the root view dismiss without confirming. A
 * showing flag drives toggle and is cleared on dismissal, and drop-down mode clamps the height
 * below the anchor.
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
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telvito.zhaojiajiao.adapter.TagAdapter;

import app.ui.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class TagSelectPopup extends PopupWindow {
    public RecyclerView recyclerView;
    public TagAdapter adapter;
    public OnTagSelectListener listener;
    public boolean showing;
    /**
     * Checked positions from the adapter are used as indexes into this list, so it must be the
     * list the adapter was given.
     */
    public List<KeyValue> items;
    public String text;
    public View contentView;

    public TextView cancelText;
    public TextView okText;
    public View anchor;
    public Drawable background = new ColorDrawable(0x20000000);

    public TagSelectPopup(Context context) {
        super(context);
        this.showing = false;
        initView(context);
    }


    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(com.telvito.zhaojiajiao.R.layout.layout_tag_select, null);

        View view = contentView.findViewById(R.id.rootView);
        cancelText = contentView.findViewById(com.telvito.zhaojiajiao.R.id.tvCancel);
        okText = contentView.findViewById(com.telvito.zhaojiajiao.R.id.tvOk);
        recyclerView = contentView.findViewById(com.telvito.zhaojiajiao.R.id.popRy);

        adapter = new TagAdapter();
        // Multiple-choice mode lets getCheckedStates hold several positions at once.
        adapter.setChoiceMode(TagAdapter.MODE_MULTIPLE);

        // Tags flow along a row and wrap to a new line when it fills; vertical scrolling is
        // disabled in the layout manager, so the RecyclerView does not scroll through the tags
        // itself.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(flexboxLayoutManager);
        recyclerView.setAdapter(adapter);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(background);
        setTouchable(true);
        setOutsideTouchable(true);

        view.setOnClickListener(v -> dismiss());
        setOnDismissListener(() -> showing = false);
        // Builds a fresh list on every press, keeping only keys with blank values. For example,
        // items [A, B, C] with positions 0 and 2 checked yield KeyValue(A's key, "") and
        // KeyValue(C's key, "").
        okText.setOnClickListener(v -> {
            List<KeyValue> resList = new ArrayList<>();
            // With nothing checked the result stays empty, and onConfirm still runs with that
            // empty list.
            if(adapter.getCheckedStates()!=null&&adapter.getCheckedStates().size()>0){
                for (int i=0;i<adapter.getCheckedStates().size();i++){
                    int key = adapter.getCheckedStates().keyAt(i);
                    if(items!=null&&items.size()>0){
                        KeyValue keyValue = new KeyValue(items.get(key).getKey(), "");
                        resList.add(keyValue);
                    }
                }
            }
            // The listener is optional; the popup is dismissed after delivery either way.
            if(listener!=null){
                listener.onConfirm(resList);
            }
            dismiss();
        });
    }


    /**
     * Passes the list to the adapter and also keeps it in items, where the OK handler resolves
     * checked positions.
     */
    public void setData(List<KeyValue> items) {
        this.items = items;
        adapter.setData(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnTagSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Opening goes through showAtLocation at the bottom of the anchor's window rather than the
     * drop-down path, so the height clamp does not apply.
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
        // On API 24 and later, with any height other than WRAP_CONTENT, the popup is limited to
        // the space under the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int screenHeight = ScreenHelper.getScreenHeight(activity);

                int[] locations = new int[2];
                anchor.getLocationOnScreen(locations);
                // space left on screen below the anchor
                int max = screenHeight - locations[1] - anchor.getHeight();
                // A positive height below max is kept as is; otherwise setHeight(max) stores max,
                // and later calls start from that height.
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

    public interface OnTagSelectListener {
        void onConfirm(List<KeyValue> values);
    }
}
