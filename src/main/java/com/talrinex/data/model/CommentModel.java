/*
 * One comment on a post: who wrote it (memberId, and member with full user data), its text and
 * time, and for replies the name being answered.
 */
package com.talrinex.data.model;

import com.talrinex.data.http.data.LoginData;

import java.io.Serializable;

/**
 * 评论：dicType 为 1 时是对 aiteName 的回复
 */
public class CommentModel implements Serializable {

    public String id;
    public String disId;
    public String memberId;
    public LoginData member;
    public String textContent;
    public String createDate;
    public String aiteName;
    /**
     * Defaults to 0 when the JSON has no dicType, so the comment is not treated as a reply.
     */
    public int dicType;

    public String getId() {
        return id;
    }

    public String getDisId() {
        return disId;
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

    public String getAiteName() {
        return aiteName;
    }

    public int getDicType() {
        return dicType;
    }
}
