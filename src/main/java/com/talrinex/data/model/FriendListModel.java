/*
 * One feed post: author, text, time, images and counts, plus whether the current user liked it.
 * The setters for giveNum and isGive let the screen update a like locally without reloading.
 */
package com.talrinex.data.model;

import com.talrinex.data.http.data.LoginData;

import java.io.Serializable;
import java.util.List;

/**
 * 动态：isGive 为 1 时当前用户已点赞
 */
public class FriendListModel implements Serializable {

    public String id;
    public String memberId;
    public LoginData member;
    public String textContent;
    public String createDate;
    public List<String> imgs;
    /**
     * The counts arrive as strings, so callers must parse them before doing arithmetic.
     */
    public String dynNum;
    public String giveNum;
    public int isGive;

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public LoginData getMember() {
        return member;
    }

    public String getTextContent() {
        return textContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getDynNum() {
        return dynNum;
    }

    public String getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(String giveNum) {
        this.giveNum = giveNum;
    }

    public boolean isGive() {
        // Any value other than 1, including the default 0 when the key is missing, reads as not
        // liked.
        return isGive == 1;
    }

    public void setIsGive(int isGive) {
        this.isGive = isGive;
    }
}
