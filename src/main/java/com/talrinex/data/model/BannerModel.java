/*
 * Home banner entry; only its image address is read.
 */
package com.talrinex.data.model;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerModel implements Serializable {

    public String showImg;

    public String getShowImg() {
        return showImg;
    }
}
