/*
 * Course category (a grade or a subject) with a name and an icon; it implements Checkable so a
 * filter list can mark it selected.
 */
package com.talrinex.data.model;

import android.widget.Checkable;

import java.io.Serializable;

/**
 * 课程分类（年级、科目），可在筛选列表中选中
 */
public class HomeTeachCourse implements Serializable, Checkable {

    public String id;
    public String name;
    public String ico;
    /**
     * This is UI state only; it stays false unless set locally or present in the JSON.
     */
    public boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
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
        checked = !checked;
    }
}
