/*
 * One option of a choice question, with a selection flag and an options string.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 选项：key 为选项标号（A、B…），value 为选项内容
 */
public class SelectBean implements Serializable {

    public String key;
    public String value;
    /**
     * checked and options have setters but no getters; because they are public, they are read as
     * fields.
     */
    public boolean checked;
    public String options;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
