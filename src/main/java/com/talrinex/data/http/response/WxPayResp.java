/*
 * Response type holding one WxPayModel as data; getData overrides the BaseResp accessor, and
 * toString appends data= after BaseResp's text without quotes.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.WxPayModel;

import java.io.Serializable;

public class WxPayResp extends BaseResp implements Serializable {
    public WxPayModel data;

    public void setData(WxPayModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data=" + data + "}";
    }

    @Override
    public WxPayModel getData() {
        return data;
    }
}
