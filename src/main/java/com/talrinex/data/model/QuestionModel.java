/*
 * A paper together with its questions; the setters let the paper and the question list be replaced
 * after parsing.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 试卷及其题目
 */
public class QuestionModel implements Serializable {

    public PaperModel paper;
    /**
     * Each entry is one question, holding its options or sub-items and the user's answer.
     */
    public List<SelectOptionsListBean> topicList;

    public PaperModel getPaper() {
        return paper;
    }

    public void setPaper(PaperModel paper) {
        this.paper = paper;
    }

    public List<SelectOptionsListBean> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<SelectOptionsListBean> topicList) {
        this.topicList = topicList;
    }
}
