/*
 * Holds one answer option of an exam question as a serializable bean; its fields are public, so
 * direct access and the accessors below read and write the same state.
 */
package com.talrinex.data.model;

import java.io.Serializable;

public class ExamOptionsListBean implements Serializable {

    /**
     * These two strings start empty rather than null, so reading them before any setter returns an
     * empty string, whereas examOptionContent below starts null.
     */
    public String myAnswer = "";
    public String options = "";

    public String examOptionContent;
    public int examOptionId;
    public int examdetailId;
    /**
     * Reached through isCorrect() and setCorrect(), so the bean-style property name is correct
     * rather than isCorrect.
     */
    public boolean isCorrect;
    public boolean checked;

    public String getExamOptionContent() {
        return examOptionContent;
    }

    public void setExamOptionContent(String examOptionContent) {
        this.examOptionContent = examOptionContent;
    }

    public int getExamOptionId() {
        return examOptionId;
    }

    public void setExamOptionId(int examOptionId) {
        this.examOptionId = examOptionId;
    }

    public int getExamdetailId() {
        return examdetailId;
    }

    public void setExamdetailId(int examdetailId) {
        this.examdetailId = examdetailId;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }
}
