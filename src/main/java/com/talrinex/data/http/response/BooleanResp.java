/*
 * Response type carrying a single boolean data value, false until set, alongside whatever BaseResp
 * holds.
 */
package com.talrinex.data.http.response;

import java.io.Serializable;

public class BooleanResp extends BaseResp implements Serializable {

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
