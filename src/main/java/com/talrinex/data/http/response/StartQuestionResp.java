package com.talrinex.data.http.response;

import com.talrinex.data.model.QuestionModel;

import java.io.Serializable;

/**
 * Extends BaseStatusResp like CourseDetailResp, so getData below is not an override of a base accessor.
 */
public class StartQuestionResp extends BaseStatusResp implements Serializable {
    public QuestionModel data;

    public QuestionModel getData() {
        return data;
    }

    public void setData(QuestionModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }
}
