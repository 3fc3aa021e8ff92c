/*
 * Response type whose data is a list of ExambystageModel, the same element type QuestionListResp
 * uses; getData overrides the BaseResp accessor to return that list typed.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ExambystageModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取热门搜索考试集合
 */
public class HotSearchExamResp extends BaseResp implements Serializable {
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
