/*
 * Response type holding one ClassRoomModel as data; getData overrides the BaseResp accessor to
 * return it typed, and toString appends it after BaseResp's text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.ClassRoomModel;

import java.io.Serializable;

public class HomeClassRoomResp extends BaseResp implements Serializable {
    public ClassRoomModel data;

    public void setData(ClassRoomModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public ClassRoomModel getData() {
        return data;
    }
}
