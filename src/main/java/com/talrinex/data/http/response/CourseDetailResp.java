package com.talrinex.data.http.response;

import com.talrinex.data.model.CourseDetailModel;

import java.io.Serializable;

/**
 * Extends BaseStatusResp rather than BaseResp, so getData here is its own method, not an override.
 */
public class CourseDetailResp extends BaseStatusResp implements Serializable {
    public CourseDetailModel data;

    public CourseDetailModel getData() {
        return data;
    }

    public void setData(CourseDetailModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data=" + data + "}";
    }
}
