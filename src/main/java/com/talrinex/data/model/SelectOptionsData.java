/*
 * Answer data for one choice question, set once in the constructor and not changed by any method
 * here.
 */
package com.talrinex.data.model;

/**
 * 选择题的作答数据
 */
public class SelectOptionsData {

    public String id;
    public String subjectTitle;
    public String answer;
    public String parse;
    public String topicType;
    public String myAnswer;
    public String myOptionContent;

    /**
     * All seven arguments are Strings, so swapping two of them still compiles; keep the order of
     * the field list.
     */
    public SelectOptionsData(String id, String subjectTitle, String answer, String parse,
                             String topicType, String myAnswer, String myOptionContent) {
        this.id = id;
        this.subjectTitle = subjectTitle;
        this.answer = answer;
        this.parse = parse;
        this.topicType = topicType;
        this.myAnswer = myAnswer;
        this.myOptionContent = myOptionContent;
    }
}
