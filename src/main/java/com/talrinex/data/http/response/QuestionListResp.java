/*
 * Response type whose data is a list of ExambystageModel, matching HotSearchExamResp field for
 * field; getData returns the list through an override of the BaseResp accessor.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ExambystageModel;

import java.io.Serializable;
import java.util.List;

public class QuestionListResp extends BaseResp implements Serializable {

    public List<ExambystageModel> data;

    public void setData(List<ExambystageModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public List<ExambystageModel> getData() {
        return data;
    }
}
