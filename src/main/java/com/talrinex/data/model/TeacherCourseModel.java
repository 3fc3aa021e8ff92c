/*
 * Describes one teaching offer together with its related objects: course and class entities, the
 * member's LoginData and the teacher's profile in TeacherInfoModel. Location data such as lat,
 * lng, gpsDistance, gpsDesc and address is stored as Strings beside the offer's own title,
 * content, money and state. Fields are public, and every accessor is a direct read or write with
 * no parsing or validation. The class and its two nested entity types implement Serializable. Java
 * serialization of an instance then also requires any attached LoginData to be serializable.
 */
package com.talrinex.data.model;

import com.talrinex.data.http.data.LoginData;

import java.io.Serializable;

public class TeacherCourseModel implements Serializable{

    public String id;
    public String memberId;
    public String title;
    public String content;
    /**
     * teachType and teachTypeName are set separately, and nothing here keeps them consistent, so
     * code that changes one must update the other itself.
     */
    public String teachType;
    public String teachTypeName;
    public String teachClass;
    public String teachCourse;
    /**
     * Kept as text, so any amount calculation must parse it and handle null or malformed values.
     */
    public String money;
    public String ico;
    public String state;
    public String sort;
    public CourseEntity courseEntity;
    public ClassEntity classEntity;
    /**
     * Null unless set. When present, it is written along with this object during serialization.
     */
    public LoginData member;
    public TeacherInfoModel teacherInfo;

    /**
     * Not computed here from lat and lng, so changing the coordinates leaves this value stale
     * until it is set again.
     */
    public String gpsDistance; //距离
    public String gpsDesc;
    /**
     * Coordinates are strings, so parse them before any numeric use, and expect null when no
     * location was assigned.
     */
    public String lat; //纬度
    public String lng; //经度
    public String address;
    public String isCheck;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsDesc() {
        return gpsDesc;
    }

    public void setGpsDesc(String gpsDesc) {
        this.gpsDesc = gpsDesc;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getGpsDistance() {
        return gpsDistance;
    }

    public void setGpsDistance(String gpsDistance) {
        this.gpsDistance = gpsDistance;
    }

    public String getTeachTypeName() {
        return teachTypeName;
    }

    public void setTeachTypeName(String teachTypeName) {
        this.teachTypeName = teachTypeName;
    }


    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeachType() {
        return teachType;
    }

    public void setTeachType(String teachType) {
        this.teachType = teachType;
    }

    public String getTeachClass() {
        return teachClass;
    }

    public void setTeachClass(String teachClass) {
        this.teachClass = teachClass;
    }

    public String getTeachCourse() {
        return teachCourse;
    }

    public void setTeachCourse(String teachCourse) {
        this.teachCourse = teachCourse;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public ClassEntity getClassEntity() {
        return classEntity;
    }

    public void setClassEntity(ClassEntity classEntity) {
        this.classEntity = classEntity;
    }

    public LoginData getMember() {
        return member;
    }

    public void setMember(LoginData member) {
        this.member = member;
    }

    public TeacherInfoModel getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(TeacherInfoModel teacherInfo) {
        this.teacherInfo = teacherInfo;
    }

    /**
     * Has the same id, name and ico shape as ClassEntity but is a separate type, so a value of one
     * cannot be passed where the other is expected.
     */
    public static class CourseEntity implements Serializable{
        public String id;
        public String name;
        public String ico;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }

    public static class ClassEntity implements Serializable{
        public String id;
        public String name;
        public String ico;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }
    }
}
