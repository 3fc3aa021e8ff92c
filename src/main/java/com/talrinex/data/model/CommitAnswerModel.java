/*
 * One answer sent when a paper is submitted, pairing a topic id with the answer text.
 */
package com.talrinex.data.model;

/**
 * 交卷时一道题的答案
 */
public class CommitAnswerModel {

    public String topicId;
    public String answer;

    public CommitAnswerModel(String topicId, String answer) {
        this.topicId = topicId;
        this.answer = answer;
    }
}
