/*
 * Carries one tutor's profile as a flat set of public fields: name, card numbers and their images,
 * schooling, teaching details, rank and listing flags, bookkeeping and paging values, and a linked
 * LoginData member. Every getter returns its field unchanged and every setter overwrites it, with
 * no validation, conversion or link between fields. The class declares no constructor, so it is
 * built with the default constructor and then filled through setters or direct field access.
 */
package com.talrinex.data.model;

import com.talrinex.data.http.data.LoginData;

import java.util.List;

public class OptimizingTutorModel {

    public String id;
    public String memberId;
    public String sex;
    /**
     * Because teacherType is an int, it reads 0 until set, so an unset type and a stored 0 look
     * the same.
     */
    public int teacherType;
    public String name;
    public String idCardFace;
    public String idCardCountry;
    public String profession;
    /**
     * tipsImg and tipsImgList are independent: setting the string does not fill the list, and
     * setting the list does not fill the string. Code that shows the images must know which one
     * was filled.
     */
    public String tipsTitle;
    public String tipsContent;
    public String tipsImg;
    public String inTeacherTime;
    public String tel;
    /**
     * Each number field has a separate image field (graduation card, teacher card, license).
     * Nothing checks that both halves of a pair are set together.
     */
    public String graduationCardNumber;
    public String graduationCardImg;
    public String teacherCardNumber;
    public String teacherCardImg;
    public String licenseName;
    public String licenseImg;
    public String rankImg;
    public String studentImg;
    /**
     * Times here come in two forms. outSchoolTime, putSchoolTime, inTeacherTime and rankTime are
     * strings returned as stored. putTime and foundTime are longs that read 0 until set.
     */
    public String outSchoolTime;
    public String putSchoolTime;
    public String degreeImg;
    public String school;
    public String studyHistory;
    public String studentNo;
    /**
     * teachAge, teachTags and teachCriteria are plain strings. If one holds a number or a list,
     * the caller has to parse it.
     */
    public String teachAge;
    public String teachTags;
    public String teachCriteria;
    public String gdSchool;
    /**
     * isTop and isGold are Strings, not booleans, so tests on them compare text. A null, an empty
     * string and any other value are all distinct results.
     */
    public String isTop;
    /**
     * sort is a String, so ordering tutors by it compares text, with "10" before "9", unless the
     * caller parses it.
     */
    public String sort;
    public String rankTime;
    public String rankTitle;
    public String isGold;
    public String createDate;
    public String updateDate;
    /**
     * remarks and pageApp are typed Object, so callers check the type before casting. The paging
     * ints below default to 0 and are not checked.
     */
    public Object remarks;
    public boolean isNewRecord;
    public Object pageApp;
    public int pageNo;
    public int pageSize;
    public int pageLimit;
    /**
     * personStyle and personStyleList are stored separately. Nothing splits the string into the
     * list or joins the list back, so the two can disagree.
     */
    public String personStyle;
    public List<String> personStyleList;
    public List<String> tipsImgList;
    /**
     * Stays null until set. getMember returns this same LoginData object, so changes made through
     * it affect this model.
     */
    public LoginData member;
    public long putTime;
    public long foundTime;//注册教师时间

    public String getCreateDate() {
        return createDate;
    }

    public String getDegreeImg() {
        return degreeImg;
    }

    public long getFoundTime() {
        return foundTime;
    }

    public String getGdSchool() {
        return gdSchool;
    }

    public String getGraduationCardImg() {
        return graduationCardImg;
    }

    public String getGraduationCardNumber() {
        return graduationCardNumber;
    }

    public String getId() {
        return id;
    }

    public String getIdCardCountry() {
        return idCardCountry;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public String getInTeacherTime() {
        return inTeacherTime;
    }

    public String getIsGold() {
        return isGold;
    }

    public String getIsTop() {
        return isTop;
    }

    /**
     * Reads lectureNumber, which is declared at the end of the class. Java fields are visible
     * throughout the class body, so this getter and its setter compile regardless of where the
     * field sits.
     */
    public String getLectureNumber() {
        return lectureNumber;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public LoginData getMember() {
        return member;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public String getOutSchoolTime() {
        return outSchoolTime;
    }

    public Object getPageApp() {
        return pageApp;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPersonStyle() {
        return personStyle;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller adding to it changes this model.
     * getTipsImgList behaves the same way.
     */
    public List<String> getPersonStyleList() {
        return personStyleList;
    }

    public String getProfession() {
        return profession;
    }

    public String getPutSchoolTime() {
        return putSchoolTime;
    }

    public long getPutTime() {
        return putTime;
    }

    public String getRankImg() {
        return rankImg;
    }

    public String getRankTime() {
        return rankTime;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getSchool() {
        return school;
    }

    public String getSex() {
        return sex;
    }

    public String getSort() {
        return sort;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getStudyHistory() {
        return studyHistory;
    }

    public String getTeachAge() {
        return teachAge;
    }

    public String getTeachCriteria() {
        return teachCriteria;
    }

    public String getTeachTags() {
        return teachTags;
    }

    public String getTeacherCardImg() {
        return teacherCardImg;
    }

    public String getTeacherCardNumber() {
        return teacherCardNumber;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public String getTel() {
        return tel;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTipsImg() {
        return tipsImg;
    }

    public List<String> getTipsImgList() {
        return tipsImgList;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    /**
     * Named by putting "is" in front of the field isNewRecord, so JavaBeans introspection reports
     * a property called isNewRecord.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDegreeImg(String degreeImg) {
        this.degreeImg = degreeImg;
    }

    public void setFoundTime(long foundTime) {
        this.foundTime = foundTime;
    }

    public void setGdSchool(String gdSchool) {
        this.gdSchool = gdSchool;
    }

    public void setGraduationCardImg(String graduationCardImg) {
        this.graduationCardImg = graduationCardImg;
    }

    public void setGraduationCardNumber(String graduationCardNumber) {
        this.graduationCardNumber = graduationCardNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardCountry(String idCardCountry) {
        this.idCardCountry = idCardCountry;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public void setInTeacherTime(String inTeacherTime) {
        this.inTeacherTime = inTeacherTime;
    }

    public void setIsGold(String isGold) {
        this.isGold = isGold;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLectureNumber(String lectureNumber) {
        this.lectureNumber = lectureNumber;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setMember(LoginData member) {
        this.member = member;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutSchoolTime(String outSchoolTime) {
        this.outSchoolTime = outSchoolTime;
    }

    public void setPageApp(Object pageApp) {
        this.pageApp = pageApp;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPersonStyle(String personStyle) {
        this.personStyle = personStyle;
    }

    public void setPersonStyleList(List<String> personStyleList) {
        this.personStyleList = personStyleList;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setPutSchoolTime(String putSchoolTime) {
        this.putSchoolTime = putSchoolTime;
    }

    public void setPutTime(long putTime) {
        this.putTime = putTime;
    }

    public void setRankImg(String rankImg) {
        this.rankImg = rankImg;
    }

    public void setRankTime(String rankTime) {
        this.rankTime = rankTime;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStudentImg(String studentImg) {
        this.studentImg = studentImg;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudyHistory(String studyHistory) {
        this.studyHistory = studyHistory;
    }

    public void setTeachAge(String teachAge) {
        this.teachAge = teachAge;
    }

    public void setTeachCriteria(String teachCriteria) {
        this.teachCriteria = teachCriteria;
    }

    public void setTeachTags(String teachTags) {
        this.teachTags = teachTags;
    }

    public void setTeacherCardImg(String teacherCardImg) {
        this.teacherCardImg = teacherCardImg;
    }

    public void setTeacherCardNumber(String teacherCardNumber) {
        this.teacherCardNumber = teacherCardNumber;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public void setTipsImg(String tipsImg) {
        this.tipsImg = tipsImg;
    }

    public void setTipsImgList(List<String> tipsImgList) {
        this.tipsImgList = tipsImgList;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }


    /**
     * A public String that starts null like the other reference fields. Placing it after the
     * methods changes nothing about how it is accessed.
     */
    public String lectureNumber;

}
