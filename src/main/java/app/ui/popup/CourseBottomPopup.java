/*
 * Presents course entries in a full-screen popup whose inner panel is sized from the screen
 * height, and reports the one entry the user taps. setData loads the entries and selectItem
 * highlights one without notifying anyone. A tap highlights the entry, stores its value in text,
 * calls OnCourseSelectListener if one is set, then dismisses. Taps on the root view or the close
 * icon only dismiss. The drop-down overrides trim the height to the space below the anchor on API
 * 24 and up.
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

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.CourseDetailModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.CourseBottomSelectdapter;

import app.ui.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseBottomPopup extends PopupWindow {
    public CourseBottomSelectdapter adapter;
    public OnCourseSelectListener listener;
    public List<CourseDetailModel.VdataBean.ListBean> items;
    /**
     * Value of the last entry chosen by tap; selectItem leaves it untouched.
     */
    public String text;

    public View contentView;
    public View anchor;
    public Drawable background = new ColorDrawable(0x20000000);

    public CourseBottomPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_pop_layout, null);
        View ivClose = contentView.findViewById(R.id.ivClose);
        View view = contentView.findViewById(com.talrinex.data.R.id.rootView);
        View contentPanel = contentView.findViewById(R.id.contentView);
        // Panel height is the screen height minus ScreenUtils.dp2px(200), computed once here and
        // not updated afterwards.
        contentPanel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - ScreenUtils.dp2px(200)));
        RecyclerView recyclerView = contentView.findViewById(R.id.bottomPopRy);


        adapter = new CourseBottomSelectdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // The highlight and text are updated before the listener runs, so the listener can read
        // text with the new value; the listener is optional and the popup closes either way.
        adapter.setOnItemSelectListener((value, cateId, position) -> {
            adapter.setSelectedPosition(position);
            text = value;
            if (listener != null) {
                listener.onSelected(position, value,cateId);
            }
            dismiss();
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(background);
        setTouchable(true);
        setOutsideTouchable(true);

        view.setOnClickListener(v -> dismiss());

        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Refills the adapter's list with the entries and keeps the caller's list in items; a null
     * list throws on addAll.
     */
    public void setData(List<CourseDetailModel.VdataBean.ListBean> items) {
        this.items = items;
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(OnCourseSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights a position, for example to restore an earlier choice, without calling the
     * listener, changing text or dismissing.
     */
    public void selectItem(int pos) {
        adapter.setSelectedPosition(pos);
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
        // With the constructor's MATCH_PARENT height, the keep branch below cannot match. The
        // height therefore becomes the screen height minus the anchor's top minus the anchor's
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int screenHeight = ScreenHelper.getScreenHeight(activity);

                int[] locations = new int[2];
                anchor.getLocationOnScreen(locations);
                // space left on screen below the anchor
                int max = screenHeight - locations[1] - anchor.getHeight();
                // Example: with the anchor's top at 500 and a height of 80 on a 2000 px screen,
                // max is 1420. A height of 1200 is kept, while 1500 or -1 is replaced by 1420.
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

    public interface OnCourseSelectListener {
        void onSelected(int position, String value,String cateId);
    }
}
