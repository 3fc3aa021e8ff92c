/*
 * Response type whose data is a list of BannerModel; getData overrides the BaseResp accessor to
 * return that list typed, and toString appends it in quotes after BaseResp's own text.
 */
package com.talrinex.data.http.response;

import com.talrinex.data.model.BannerModel;

import java.io.Serializable;
import java.util.List;

public class HomeBannerResp extends BaseResp implements Serializable {
    public List<BannerModel> data;

    public void setData(List<BannerModel> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString() + "{" + "data='" + data + "'" + '}';
    }

    @Override
    public List<BannerModel> getData() {
        return data;
    }
}
