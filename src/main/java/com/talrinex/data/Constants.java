/*
 * Collects string constants shared across the data layer: preference keys, default values,
 * broadcast action names, profile section type tags and the key names of social login data. They
 * are plain literals with no logic, so code that stores under one of these keys and code that
 * later reads it must use the same constant to meet.
 */
package com.talrinex.data;

/**
 * Fields declared in an interface are already public, static and final, so the written static
 * final only restates that; callers read them as Constants.NAME.
 */
public interface Constants {

    static final String AD_APPID = "YOUR_AD_APP_ID";
    static final String SPLASH_POS_ID = "YOUR_SPLASH_POS_ID";//广告位Id

    /**
     * Each PREFERENCE_ value is the same text as its name; changing a value would stop it matching
     * entries already stored under the old text.
     */
    static final String PREFERENCE_TOKEN = "PREFERENCE_TOKEN";
    static final String PREFERENCE_USER_DATA = "PREFERENCE_USER_DATA";
    static final String PREFERENCE_TEACHER_INFO = "PREFERENCE_TEACHER_INFO";//老师信息
    static final String PREFERENCE_HOME_DATA = "PREFERENCE_HOME_DATA";
    static final String PREFERENCE_CLSSIFY_DATA = "PREFERENCE_CLSSIFY_DATA";
    static final String PREFERENCE_SEARCH_HISTORY = "PREFERENCE_SEARCH_HISTORY";
    static final String PREFERENCE_LOCATION = "PREFERENCE_LOCATION";//定位信息
    static final String PREFERENCE_FIRST_LOGIN = "PREFERENCE_FIRST_LOGIN";
    static final String PREFERENCE_VERSION_CODE = "PREFERENCE_VERSION_CODE";
    static final String PREFERENCE_LOGIN_DATA = "PREFERENCE_LOGIN_DATA";
    static final String HOME_DEFAULT_VALUE_SELECT_GRADE = "HOME_DEFAULT_VALUE_SELECT_GRADE";
    static final String HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION = "HOME_DEFAULT_VALUE_SELECT_GRADE_POSITION";
    static final String QUESTION_DEFAULT_VALUE_SELECT_GRADE = "QUESTION_DEFAULT_VALUE_SELECT_GRADE";
    static final String QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION = "QUESTION_DEFAULT_VALUE_SELECT_GRADE_POSITION";
    static final String DEFAULT_VALUE_EMPTY_JSON_OBJECT = "";
    /**
     * Default text for a list with nothing stored yet; a JSON parser reads it as an empty array.
     */
    static final String DEFAULT_VALUE_EMPTY_JSON_ARRAY = "[]";
    static final String SPECIAL_CITY = "90";//特殊处理城市区域
    /**
     * Single-character delimiter; text split on it cannot hold a semicolon inside any one item.
     */
    static final String SEPARATOR = ";";

    /**
     * Broadcast action names; sender and receiver must use the identical string to meet.
     */
    static final String BROADCAST_LOGIN_EXPIRED = "BROADCAST_LOGIN_EXPIRED";
    static final String BROADCAST_APP_UPDATE_PROGRESS = "BROADCAST_APP_UPDATE_PROGRESS";
    static final String BROADCAST_APP_UPDATE_ERROR = "BROADCAST_APP_UPDATE_ERROR";//app更新错误

    /**
     * Tags naming which section of a teacher's profile is handled, as the trailing comments say.
     */
    static final String TYPE_PERSONAL = "TYPE_PERSONAL";//基本信息
    static final String TYPE_EDUCATION = "TYPE_EDUCATION";//教育经历
    static final String TYPE_CASES = "TYPE_CASES";//代表案例
    static final String TYPE_TEDIAN = "TYPE_TEDIAN";//辅导特点
    static final String TYPE_HONOR = "TYPE_HONOR";//荣誉证书
    static final String TYPE_SCHOOL = "TYPE_SCHOOL";//所属学校
    static final String SHOW_VIP_DIALOG = "SHOW_VIP_DIALOG";


    static final String TYPE_ADD_PUSH_COURSE = "TYPE_ADD_PUSH_COURSE";//添加到发布课程
    /**
     * Values for the social login type, then the key names under which a social login's fields are
     * read from a data map.
     */
    static final String SOCIAL_TYPE_WEIXIN = "weixin";
    static final String SOCIAL_TYPE_QQ = "qq";
    static final String SOCIAL_DATA_KEY_TYPE = "socialType";
    static final String SOCIAL_DATA_KEY_NICKNAME = "name";
    static final String SOCIAL_DATA_KEY_ICON_URL = "iconurl";
    static final String SOCIAL_DATA_KEY_ACCESS_TOKEN = "accessToken";
    static final String SOCIAL_DATA_KEY_OPEN_ID = "openid";
    static final String SOCIAL_DATA_KEY_EXPIRATION = "expiration";
}
