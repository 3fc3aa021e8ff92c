/*
 * Shows an answer sheet in a full-screen popup: the SelectOptionsListBean items sit in a
 * five-column grid, with a title, a count label, a close icon and a submit button. Callers fill it
 * through setData, setTitle and setNum and register an AnswerCardListener. They then open it with
 * toggle or a drop-down call. Grid taps go to onItemClick while the card stays open, and submit
 * dismisses it and hands the stored list to onCommit. The showing flag is set by toggle and
 * cleared by the dismiss listener, so toggle stays in step however the popup closes.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.R;
import com.talrinex.data.model.SelectOptionsListBean;
import com.telvito.zhaojiajiao.adapter.DatiKaAdapter;

import app.ui.util.ScreenHelper;

import java.util.ArrayList;
import java.util.List;

public class AnswerCardPopup extends PopupWindow {

    public View contentView;
    public TextView titleText;
    public TextView numText;
    public View anchor;
    public Drawable background = new ColorDrawable(0x20000000);


    /**
     * True from a toggle that opened the popup until the next dismissal; the drop-down methods
     * never set it.
     */
    public boolean showing;
    public String text;
    public AnswerCardListener listener;
    public DatiKaAdapter adapter;
    /**
     * The list reference last passed to setData, handed back unchanged by onCommit.
     */
    public List<SelectOptionsListBean> items;

    public AnswerCardPopup(Context context) {
        super(context);
        this.showing = false;
        initView(context);
    }

    private void initView(Context context) {
        contentView = LayoutInflater.from(context).inflate(com.telvito.zhaojiajiao.R.layout.answer_pop_layout, null);
        View view = contentView.findViewById(R.id.rootView);
        TextView submitCommit = contentView.findViewById(com.telvito.zhaojiajiao.R.id.tvCommitPaper);
        titleText = contentView.findViewById(com.telvito.zhaojiajiao.R.id.tvPaperTitle);
        numText = contentView.findViewById(com.telvito.zhaojiajiao.R.id.tvNum);
        View ivClose = contentView.findViewById(com.telvito.zhaojiajiao.R.id.ivClose);

        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RecyclerView recyclerView = contentView.findViewById(com.telvito.zhaojiajiao.R.id.bottomPopRy);
        // Five cells per row; rows are added as the list grows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DatiKaAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Forwards the tapped position without closing the card; setListener must be called first,
        // because listener is used here without a null check.
        adapter.setOnItemViewClickListener((pos, s) -> {
            listener.onItemClick(pos);
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(background);
        setTouchable(true);
        setOutsideTouchable(true);


        // Tapping the count label closes the card, the same as the close icon.
        numText.setOnClickListener(v -> dismiss());
        // Dismisses before notifying, then passes the list from setData, or null if setData was
        // never called.
        submitCommit.setOnClickListener(v -> {
            dismiss();
            listener.onCommit(items);
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

        // Runs on every dismissal, whether from buttons, outside touches or toggle, and keeps
        // showing correct for the next toggle.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                showing = false;
            }
        });
    }


    public void setData(List<SelectOptionsListBean> items) {
        this.items = items;
        // Refills the adapter's existing list in place; a null items argument throws on addAll.
        adapter.getData().clear();
        adapter.getData().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setListener(AnswerCardListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setNum(String num) {
        numText.setText(num);
    }


    /**
     * The anchor only supplies the window for showAtLocation; the full-screen popup is placed at
     * that window's bottom with zero offsets.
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
        // On API 24 and later, unless the height is WRAP_CONTENT, the height is clamped to the
        // room below the anchor; older versions show it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != LinearLayout.LayoutParams.WRAP_CONTENT) {
            if (getContentView().getContext() instanceof Activity) {
                Activity activity = (Activity) getContentView().getContext();
                int screenHeight = ScreenHelper.getScreenHeight(activity);

                int[] locations = new int[2];
                anchor.getLocationOnScreen(locations);
                // space left on screen below the anchor
                int max = screenHeight - locations[1] - anchor.getHeight();
                // A positive height that already fits is kept; MATCH_PARENT (-1), as set in
                // initView, or anything too tall becomes max. Example: a 1920 px screen with the
                // anchor's top at 400 and a height of 100 gives max 1420, so the popup is 1420 px
                // tall.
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


    public interface AnswerCardListener {


        void onCommit(List<SelectOptionsListBean> items);

        void onItemClick(int position);
    }
}
