/*
 * Response type whose data is a list of SubjectsModel, returned typed through an override of the
 * BaseResp accessor.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.SubjectsModel;

import java.io.Serializable;
import java.util.List;

public class HomeSubjectsResp extends BaseResp implements Serializable {
    public List<SubjectsModel> data;

    public void setData(List<SubjectsModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // With data null this appends {data='null'}; with an empty list it appends {data='[]'}.
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public List<SubjectsModel> getData() {
        return data;
    }
}
