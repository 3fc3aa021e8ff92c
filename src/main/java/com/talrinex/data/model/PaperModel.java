/*
 * A paper's id and title; QuestionModel nests it beside the question list.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 试卷
 */
public class PaperModel implements Serializable {

    public String id;
    public String paperTitle;

    public String getId() {
        return id;
    }

    public String getPaperTitle() {
        return paperTitle;
    }
}
