/*
 * Response type holding one VersionModel as data; getData overrides the BaseResp accessor, and
 * toString appends data= without the quotes the list responses use.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.VersionModel;

import java.io.Serializable;

public class VersionResp extends BaseResp implements Serializable {
    public VersionModel data;

    public void setData(VersionModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data=" + data + "}";
    }

    @Override
    public VersionModel getData() {
        return data;
    }
}
