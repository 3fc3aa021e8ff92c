/*
 * One question as parsed from JSON, with its prompt, score, type, correct answer and explanation,
 * plus the user's answer, which the setters fill in as the user works. Choice options and
 * sub-items sit in separate lists, and the list that matches topicType holds the content.
 */
package com.talrinex.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一道题：选择题（sc 单选、mc 多选）的选项在 selectOptionsList，其他题型的小题在 customList；
 * 作答前 myAnswer、myOptionContent 为空字符串
 */
public class SelectOptionsListBean implements Serializable {

    public String id;
    public String kpId;
    public String subjectTitle;
    /**
     * score has a setter but no getter, so it is read as a public field.
     */
    public String score;
    public String topicType;
    public String answer;
    public String parse;
    /**
     * Gson builds this class through its default constructor, so these empty strings remain when
     * the JSON lacks the keys.
     */
    public String myAnswer = "";
    public String myOptionContent = "";
    /**
     * Either list is null when its key is absent from the JSON.
     */
    public List<SelectBean> selectOptionsList;
    public List<MultiItem> customList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKpId() {
        return kpId;
    }

    public void setKpId(String kpId) {
        this.kpId = kpId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getParse() {
        return parse;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getMyOptionContent() {
        return myOptionContent;
    }

    public void setMyOptionContent(String myOptionContent) {
        this.myOptionContent = myOptionContent;
    }

    public List<SelectBean> getSelectOptionsList() {
        return selectOptionsList;
    }

    public void setSelectOptionsList(List<SelectBean> selectOptionsList) {
        this.selectOptionsList = selectOptionsList;
    }

    public List<MultiItem> getCustomList() {
        return customList;
    }

    public void setCustomList(List<MultiItem> customList) {
        this.customList = customList;
    }
}
