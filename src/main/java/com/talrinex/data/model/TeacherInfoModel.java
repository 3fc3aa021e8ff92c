/*
 * Holds a teacher's profile: identity, contact details, rank, schooling, certificates, ID-card
 * data, tags and image references. Some getters convert stored values for display. Date fields
 * such as inTeacherTime, rankTime, outSchoolTime, foundTime, putSchoolTime and putTime pass
 * through TimeUtils.timeToYMD, lectureNumber and teachAge fall back to "0", and sex, isGold and
 * isColl become text or booleans. Reading a public field gives the raw value while its getter may
 * give the converted one, so callers must pick the path that matches what they need. The
 * constructors fill different subsets of fields and leave the rest null or zero.
 */
package com.talrinex.data.model;

import android.text.TextUtils;

import com.talrinex.common.util.TimeUtils;

import java.io.Serializable;
import java.util.List;

public class TeacherInfoModel implements Serializable {

    public String id;
    public String name;
    public String nickName;
    public String sex;
    public String teacherCardNumber;
    public String tel;
    public String lectureNumber;
    public String studentNo;
    public String rankTitle;
    public String rankTime;
    public String studyHistory;
    public String profession;
    /**
     * Stored as int and defaults to 0 when never set. teacherTypeName is an independent String
     * that is not derived from it.
     */
    public int teacherType;
    public String teacherTypeName;
    public String studyHistoryName;
    public String sort;
    public String licenseName;
    public String licenseImg;
    public String school;
    public String outSchoolTime;
    public String studentImg;
    public String foundTime;
    public String degreeImg;
    public String teacherCardImg;
    public String signAuthority;
    public String isTop;
    public String isGold;
    public String rankImg;
    public String inTeacherTime;
    public String teachAge;
    public String teachCriteria;
    public String teachTags;
    public String tipsTitle;
    public String tipsContent;
    public String tipsImg;
    public String idCardFace;
    public String idCardCountry;
    public String idCardNumber;
    public String idCardStime;
    public String idCardEtime;
    public String memberId;
    /**
     * tipsImgList and tipsImg are kept separately, and no method here builds one from the other.
     */
    public List<String> tipsImgList;
    public List<String> personStyleList;  //个人风格多个
    public String personStyle;  //个人风格 dicId多个
    /**
     * An int flag, unlike the String isGold, so it is tested numerically rather than by string
     * comparison.
     */
    public int isColl;

    /**
     * Only exactly 1 yields true. For example, the default 0, 2 or -1 all give false.
     */
    public boolean isColl() {
        return isColl == 1;
    }

    public void setIsColl(int isColl) {
        this.isColl = isColl;
    }

    public List<String> getPersonStyleList() {
        return personStyleList;
    }

    public void setPersonStyleList(List<String> personStyleList) {
        this.personStyleList = personStyleList;
    }

    /**
     * Maps "1" to 男 and everything else, including null or an unexpected code, to 女, so a missing
     * value displays as 女. setSex stores the raw code.
     */
    public String getSex() {
        return "1".equals(sex) ? "男" : "女";
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Returns the stored value after TimeUtils.timeToYMD, so the raw field and this getter can
     * differ, while setInTeacherTime stores the text unchanged.
     */
    public String getInTeacherTime() {
        return TimeUtils.timeToYMD(inTeacherTime);
    }

    public void setInTeacherTime(String inTeacherTime) {
        this.inTeacherTime = inTeacherTime;
    }

    /**
     * Uses "1".equals, so a null isGold gives false instead of throwing. "0", "true" or any other
     * text also gives false.
     */
    public boolean isGold() {
        return "1".equals(isGold);
    }

    public void setIsGold(String isGold) {
        this.isGold = isGold;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRankImg() {
        return rankImg;
    }

    public void setRankImg(String rankImg) {
        this.rankImg = rankImg;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public String getIdCardCountry() {
        return idCardCountry;
    }

    public void setIdCardCountry(String idCardCountry) {
        this.idCardCountry = idCardCountry;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getIdCardStime() {
        return idCardStime;
    }

    public void setIdCardStime(String idCardStime) {
        this.idCardStime = idCardStime;
    }

    public String getIdCardEtime() {
        return idCardEtime;
    }

    public void setIdCardEtime(String idCardEtime) {
        this.idCardEtime = idCardEtime;
    }

    public String getTipsImg() {
        return tipsImg;
    }

    public void setTipsImg(String tipsImg) {
        this.tipsImg = tipsImg;
    }

    public List<String> getTipsImgList() {
        return tipsImgList;
    }

    public void setTipsImgList(List<String> tipsImgList) {
        this.tipsImgList = tipsImgList;
    }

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTeacherCardNumber() {
        return teacherCardNumber;
    }

    public void setTeacherCardNumber(String teacherCardNumber) {
        this.teacherCardNumber = teacherCardNumber;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLectureNumber() {
        // TextUtils.isEmpty covers both null and "", so an unset count displays as "0". Any other
        // text, even non-numeric text, is returned as it is.
        if (TextUtils.isEmpty(lectureNumber)) return "0";
        return lectureNumber;
    }

    public void setLectureNumber(String lectureNumber) {
        this.lectureNumber = lectureNumber;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    /**
     * Applies the same TimeUtils.timeToYMD conversion as the other date getters, while the field
     * keeps the raw value.
     */
    public String getRankTime() {
        return TimeUtils.timeToYMD(rankTime);
    }

    public void setRankTime(String rankTime) {
        this.rankTime = rankTime;
    }

    public String getStudyHistory() {
        return studyHistory;
    }

    public void setStudyHistory(String studyHistory) {
        this.studyHistory = studyHistory;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }


    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getTeacherTypeName() {
        return teacherTypeName;
    }

    public void setTeacherTypeName(String teacherTypeName) {
        this.teacherTypeName = teacherTypeName;
    }

    public String getStudyHistoryName() {
        return studyHistoryName;
    }

    public void setStudyHistoryName(String studyHistoryName) {
        this.studyHistoryName = studyHistoryName;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public String getLicenseImg() {
        return licenseImg;
    }

    public void setLicenseImg(String licenseImg) {
        this.licenseImg = licenseImg;
    }

    /**
     * Fills only the license fields and foundTime. getFoundTime then returns the converted form of
     * the foundTime passed here.
     */
    public TeacherInfoModel(String licenseName, String licenseImg, String foundTime) {
        this.licenseName = licenseName;
        this.licenseImg = licenseImg;
        this.foundTime = foundTime;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getOutSchoolTime() {
        return TimeUtils.timeToYMD(outSchoolTime);
    }

    public void setOutSchoolTime(String outSchoolTime) {
        this.outSchoolTime = outSchoolTime;
    }

    /**
     * Stores putTime, while putSchoolTime and outSchoolTime stay null. Its signature differs from
     * the last five-argument constructor only in the final parameter being String instead of int,
     * so an int literal there selects the other constructor.
     */
    public TeacherInfoModel(String id, String school, String putTime, String studentNo, String studentImg) {
        this.id = id;
        this.school = school;
        this.putTime = putTime;
        this.studentNo = studentNo;
        this.studentImg = studentImg;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public void setStudentImg(String studentImg) {
        this.studentImg = studentImg;
    }

    public String getFoundTime() {
        return TimeUtils.timeToYMD(foundTime);
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getDegreeImg() {
        return degreeImg;
    }

    public void setDegreeImg(String degreeImg) {
        this.degreeImg = degreeImg;
    }

    public String getTeacherCardImg() {
        return teacherCardImg;
    }

    public void setTeacherCardImg(String teacherCardImg) {
        this.teacherCardImg = teacherCardImg;
    }

    public String getSignAuthority() {
        return signAuthority;
    }

    public void setSignAuthority(String signAuthority) {
        this.signAuthority = signAuthority;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getTeachAge() {
        // Uses the same empty-to-"0" fallback as getLectureNumber, so a null or empty teachAge
        // shows as "0".
        if (TextUtils.isEmpty(teachAge)) return "0";
        return teachAge;
    }

    public void setTeachAge(String teachAge) {
        this.teachAge = teachAge;
    }

    public String getTeachCriteria() {
        return teachCriteria;
    }

    public void setTeachCriteria(String teachCriteria) {
        this.teachCriteria = teachCriteria;
    }

    public String getTeachTags() {
        return teachTags;
    }

    public void setTeachTags(String teachTags) {
        this.teachTags = teachTags;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public void setTipsContent(String tipsContent) {
        this.tipsContent = tipsContent;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getPersonStyle() {
        return personStyle;
    }

    public void setPersonStyle(String personStyle) {
        this.personStyle = personStyle;
    }

    /**
     * These three fields are declared after most methods but behave like the fields at the top.
     * putTime is also written by the five-string constructor.
     */
    public String putTime;
    public String gdSchool;
    public String putSchoolTime;

    public String getGdSchool() {
        return gdSchool;
    }

    public void setGdSchool(String gdSchool) {
        this.gdSchool = gdSchool;
    }

    /**
     * Converted through TimeUtils.timeToYMD, while the seven-argument constructor stores the raw
     * value.
     */
    public String getPutSchoolTime() {
        return TimeUtils.timeToYMD(putSchoolTime);
    }

    public void setPutSchoolTime(String putSchoolTime) {
        this.putSchoolTime = putSchoolTime;
    }

    public String graduationCardNumber; //毕业证书编号
    public String graduationCardImg;

    public String getGraduationCardNumber() {
        return graduationCardNumber;
    }

    public void setGraduationCardNumber(String graduationCardNumber) {
        this.graduationCardNumber = graduationCardNumber;
    }

    public String getGraduationCardImg() {
        return graduationCardImg;
    }

    public void setGraduationCardImg(String graduationCardImg) {
        this.graduationCardImg = graduationCardImg;
    }

    public String getPutTime() {
        return TimeUtils.timeToYMD(putTime);
    }

    public void setPutTime(String putTime) {
        this.putTime = putTime;
    }

    /**
     * Because other constructors are declared, Java adds no implicit no-argument one, so this is
     * the only way to create an instance with every field at its default.
     */
    public TeacherInfoModel() {
    }

    /**
     * Sets only the two ID-card fields, and idCardNumber and the ID-card time fields remain null.
     */
    public TeacherInfoModel(String idCardFace, String idCardCountry) {
        this.idCardFace = idCardFace;
        this.idCardCountry = idCardCountry;
    }

    /**
     * Fills the schooling and graduation fields. Its date arguments are stored raw and converted
     * only when read through their getters.
     */
    public TeacherInfoModel(String gdSchool, String putSchoolTime, String outSchoolTime, String studyHistory,
            String profession, String graduationCardNumber, String graduationCardImg) {
        this.gdSchool = gdSchool;
        this.putSchoolTime = putSchoolTime;
        this.outSchoolTime = outSchoolTime;
        this.studyHistory = studyHistory;
        this.profession = profession;
        this.graduationCardNumber = graduationCardNumber;
        this.graduationCardImg = graduationCardImg;
    }


    /**
     * The only constructor that sets teacherType. sex is stored as the raw code, and getSex maps
     * it for display.
     */
    public TeacherInfoModel(String id, String name, String sex, String tel, int teacherType) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.tel = tel;
        this.teacherType = teacherType;
    }

}
