package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for PickerView's TimePickerView: show() opens a DatePickerDialog on today's date, and
 * its OK hands the picked day (at 00:00) to onTimeSelect.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final int submitColor;
    private final int cancelColor;
    private final int subCalSize;

    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor, int subCalSize) {
        this.context = context;
        this.listener = listener;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.subCalSize = subCalSize;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            // Passes the DatePicker as v, while PickerView passes the view given to show(View),
            // which is null after a plain show().
            listener.onTimeSelect(picked.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), cancelColor);
    }

    private void style(Button button, int color) {
        if (button == null) {
            return;
        }
        if (color != 0) {
            button.setTextColor(color);
        }
        if (subCalSize > 0) {
            button.setTextSize(subCalSize);
        }
    }
}
