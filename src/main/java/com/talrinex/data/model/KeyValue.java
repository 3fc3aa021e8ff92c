/*
 * Dictionary item with a display key and a submitted value; it is Checkable, so a tag list can
 * keep the selection in the object itself.
 */
package com.talrinex.data.model;

import android.widget.Checkable;

import java.io.Serializable;

/**
 * 字典项（名称 key、取值 value），可在标签列表中选中
 */
public class KeyValue implements Serializable, Checkable {

    public String key;
    public String value;
    public boolean checked;

    /**
     * checked starts false with this constructor.
     */
    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Used when the initial selection is already known.
     */
    public KeyValue(String key, String value, boolean checked) {
        this.key = key;
        this.value = value;
        this.checked = checked;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        // Flips the current state, so two toggles restore it.
        checked = !checked;
    }
}
