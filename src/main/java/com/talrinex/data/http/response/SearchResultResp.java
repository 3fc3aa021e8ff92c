/*
 * Response type whose data is a PageData wrapping SearchResultBean; getData overrides the BaseResp
 * accessor to return it typed, and toString appends PageData's own text in quotes.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;

import java.io.Serializable;

public class SearchResultResp extends BaseResp implements Serializable {
    public PageData<SearchResultBean> data;

    public void setData(PageData<SearchResultBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public PageData<SearchResultBean> getData() {
        return data;
    }
}
