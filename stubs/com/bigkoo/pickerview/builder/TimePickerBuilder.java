package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for PickerView's TimePickerBuilder (Android-PickerView): builds a TimePickerView, a
 * plain date picker dialog that hands the picked date to the listener.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private int submitColor;
    private int cancelColor;
    private int subCalSize;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        submitColor = textColorConfirm;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        cancelColor = textColorCancel;
        return this;
    }

    /** The dialog has no title bar to colour. */
    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        return this;
    }

    public TimePickerBuilder setSubCalSize(int textSizeSubmitCancel) {
        subCalSize = textSizeSubmitCancel;
        return this;
    }

    /** Wheel text gravity: the platform date picker places its own text. */
    public TimePickerBuilder setGravity(int gravity) {
        return this;
    }

    /** The stand-in always shows as a dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, submitColor, cancelColor, subCalSize);
    }
}
