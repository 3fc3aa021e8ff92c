/*
 * Holds one video entry: an int id plus address, content, time and name as Strings, each read and
 * written directly by its getter and setter.
 */
package com.talrinex.data.model;

public class VideoInfoVoListBean {

    /**
     * An int defaults to 0 when not set, so 0 cannot be told apart from a missing id.
     */
    public int subjectVideoId;
    public String subjectVideoAddress;
    public String subjectVideoContent;
    /**
     * Kept as text, so any duration or date arithmetic needs parsing first.
     */
    public String subjectVideoTime;
    public String subjectVideoName;

    public String getSubjectVideoAddress() {
        return subjectVideoAddress;
    }

    public void setSubjectVideoAddress(String subjectVideoAddress) {
        this.subjectVideoAddress = subjectVideoAddress;
    }

    public String getSubjectVideoContent() {
        return subjectVideoContent;
    }

    public void setSubjectVideoContent(String subjectVideoContent) {
        this.subjectVideoContent = subjectVideoContent;
    }

    public int getSubjectVideoId() {
        return subjectVideoId;
    }

    public void setSubjectVideoId(int subjectVideoId) {
        this.subjectVideoId = subjectVideoId;
    }

    public String getSubjectVideoName() {
        return subjectVideoName;
    }

    public void setSubjectVideoName(String subjectVideoName) {
        this.subjectVideoName = subjectVideoName;
    }

    public String getSubjectVideoTime() {
        return subjectVideoTime;
    }

    public void setSubjectVideoTime(String subjectVideoTime) {
        this.subjectVideoTime = subjectVideoTime;
    }
}
