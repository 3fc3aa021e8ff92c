/*
 * Holds the profile data returned for a logged-in teacher: one TeacherInfoModel plus separate
 * lists of education or work entries, cases, honors and published courses. Each entry type is
 * defined here as a nested Serializable class. Every field is public and also has a getter and
 * setter that read and write that same field. The only getters that change what they return are
 * the date getters of HonorInfo (createDate) and EducationInfo (sartTime, endTime). They pass the
 * stored string through TimeUtils.timeToYMD, so the field and its getter can give different text.
 */
package com.talrinex.data.model;

import com.talrinex.common.util.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class LoginTeacherInfo implements Serializable {

    public TeacherInfoModel teacherInfo;
    /**
     * The getters return these list references themselves, not copies, so a caller that adds or
     * removes entries changes this object. A list that was never set stays null.
     */
    public List<EducationInfo> educationList;
    public List<CaseInfo> caseList;
    public List<HonorInfo> honorList;
    public List<TeacherCourseModel> coursePublishList;


    public List<CaseInfo> getCaseList() {
        return caseList;
    }

    public List<TeacherCourseModel> getCoursePublishList() {
        return coursePublishList;
    }

    public List<EducationInfo> getEducationList() {
        return educationList;
    }

    public List<HonorInfo> getHonorList() {
        return honorList;
    }

    public TeacherInfoModel getTeacherInfo() {
        return teacherInfo;
    }

    public void setCaseList(List<CaseInfo> caseList) {
        this.caseList = caseList;
    }

    public void setCoursePublishList(List<TeacherCourseModel> coursePublishList) {
        this.coursePublishList = coursePublishList;
    }

    public void setEducationList(List<EducationInfo> educationList) {
        this.educationList = educationList;
    }

    public void setHonorList(List<HonorInfo> honorList) {
        this.honorList = honorList;
    }

    public void setTeacherInfo(TeacherInfoModel teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    /**
     * The nested classes are static, so an entry holds no reference to an enclosing
     * LoginTeacherInfo and can be serialized or passed on alone.
     */
    public static class CaseInfo implements Serializable {

        public String id;
        public String memberId;
        public String title;
        public String content;
        /**
         * Stored as text rather than an int, so a caller ordering entries by it must parse it
         * first. Compared as text, "10" sorts before "9".
         */
        public String sort;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    public static class HonorInfo implements Serializable {

        public String id;
        public String memberId;
        public String content;
        public String honorImg;
        public String sort;
        public String createDate;

        /**
         * This is the only constructor, so there is no no-argument constructor. Code creating a
         * HonorInfo must supply content, image and raw date, and id, memberId and sort stay null
         * until their setters run.
         */
        public HonorInfo(String content, String honorImg, String createDate) {
            this.content = content;
            this.honorImg = honorImg;
            this.createDate = createDate;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the stored date after TimeUtils.timeToYMD, not the raw createDate. The public
         * field still holds exactly what the constructor or setter stored.
         */
        public String getCreateDate() {
            return TimeUtils.timeToYMD(createDate);
        }

        public String getHonorImg() {
            return honorImg;
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getSort() {
            return sort;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setHonorImg(String honorImg) {
            this.honorImg = honorImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }

    public static class EducationInfo implements Serializable {

        public String id;
        public String memberId;
        /**
         * unitType and unitTypeName are separate fields with separate setters. Nothing in this
         * class derives one from the other, so a caller changing one must set the other as well.
         */
        public String unitType;
        public String unitTypeName;
        public String unitName;
        /**
         * Holds raw time text. setSartTime stores its argument unchanged, while getSartTime
         * returns it after TimeUtils.timeToYMD, the same way getEndTime converts endTime.
         */
        public String sartTime;
        public String endTime;
        public String position;
        public String workContent;
        public String sort;

        public String getEndTime() {
            return TimeUtils.timeToYMD(endTime);
        }

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPosition() {
            return position;
        }

        public String getSartTime() {
            return  TimeUtils.timeToYMD(sartTime);
        }

        public String getSort() {
            return sort;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitType() {
            return unitType;
        }

        public String getUnitTypeName() {
            return unitTypeName;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setSartTime(String sartTime) {
            this.sartTime = sartTime;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public void setUnitTypeName(String unitTypeName) {
            this.unitTypeName = unitTypeName;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }
    }
}
