/*
 * Holds one sub-question with its options, answer data and analysis, along with the answer the
 * user entered. Fields are public and mirrored by plain getters and setters, except that the
 * analysis getter substitutes a placeholder when there is no analysis.
 */
package com.talrinex.data.model;

import android.text.TextUtils;

import java.util.List;

public class MultiItem {

    public String subTitle;
    public String subType;
    public String subAnswer;
    public String subAnalysis;
    /**
     * These two start as empty strings rather than null, so a read before any answer is entered
     * gives "". They become null only if a setter stores null.
     */
    public String myAnswer = "";//我的答案
    public String myOptionContent = "";//文本题目
    public int sort;
    public List<SelectBean> subOpList;
    public List<SelectBean> subAnswers;

    public String getMyAnswer() {
        return myAnswer;
    }

    public String getMyOptionContent() {
        return myOptionContent;
    }

    public int getSort() {
        return sort;
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, and in those cases the fixed Chinese
     * placeholder saying the question has no analysis is returned. A whitespace value such as " "
     * is not empty and comes back unchanged.
     */
    public String getSubAnalysis() {
        if (TextUtils.isEmpty(subAnalysis)) {
            return "此题暂无解析";
        }else {
            return subAnalysis;
        }

    }

    public String getSubAnswer() {
        return subAnswer;
    }

    public List<SelectBean> getSubAnswers() {
        return subAnswers;
    }

    public List<SelectBean> getSubOpList() {
        return subOpList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubType() {
        return subType;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public void setMyOptionContent(String myOptionContent) {
        this.myOptionContent = myOptionContent;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubAnalysis(String subAnalysis) {
        this.subAnalysis = subAnalysis;
    }

    public void setSubAnswer(String subAnswer) {
        this.subAnswer = subAnswer;
    }

    public void setSubAnswers(List<SelectBean> subAnswers) {
        this.subAnswers = subAnswers;
    }

    public void setSubOpList(List<SelectBean> subOpList) {
        this.subOpList = subOpList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

}
