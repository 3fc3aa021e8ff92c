/*
 * Row of a paper list: its own id, the paper's id and title, the area, the question count and the
 * creation date, all as strings.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 试卷列表项（真题列表与做过的试卷）
 */
public class PaperListModel implements Serializable {

    public String id;
    public String paperId;
    public String paperTitle;
    public String areaName;
    /**
     * This is a string, so it must be parsed before any arithmetic.
     */
    public String topicNum;
    public String createDate;

    public String getId() {
        return id;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getTopicNum() {
        return topicNum;
    }

    public String getCreateDate() {
        return createDate;
    }
}
