/*
 * Response type whose data is a list of HotSearchBean; getData overrides the BaseResp accessor to
 * return it typed, and toString quotes the list after BaseResp's text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.HotSearchBean;

import java.io.Serializable;
import java.util.List;

public class HotSearchResp extends BaseResp implements Serializable {
    public List<HotSearchBean> data;

    public void setData(List<HotSearchBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public List<HotSearchBean> getData() {
        return data;
    }
}
