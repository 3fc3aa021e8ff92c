/*
 * Declares the operations of the common data layer: each method starts a request described by its
 * arguments and reports through one of the DataSourceCallbacks types, returning nothing. Most take
 * a map of request parameters, typed Map<String, Object> for some and Map<String, String> for
 * others; a few take a single id, or only the callback. CommonRepository implements it by
 * forwarding each call to another CommonDataSource.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

public interface CommonDataSource {

    /**home**/
    //获取banner列表
    void banner(Map<String, Object> map, DataSourceCallbacks.BannerCallback callback);

    //精品课程列表
    void classList(DataSourceCallbacks.HomeCourseListCallback callback);

    //精品课程列表
    void HomeCourseList(DataSourceCallbacks.HomeCourseListCallback callback);
    //获取老师认证列表
    void teacherList(Map<String, Object> map, DataSourceCallbacks.TeacherPageCallback callback);

    //获取老师个人信息
    void myTeacherInfo(Map<String, Object> map, DataSourceCallbacks.TeacherInfoCallback callback);

    //更新或修改用户信息
    void editUserInfo(Map<String, Object> map, DataSourceCallbacks.LoginDataCallback callback);

    //获取字典列表
    void getDictList(Map<String, Object> map, DataSourceCallbacks.DictListCallback callback);

    /**
     * Reports one LoginTeacherInfo through TeacherInfoCallback, the same callback type as
     * myTeacherInfo.
     */
    void loginTeacherList(Map<String, Object> map, DataSourceCallbacks.TeacherInfoCallback callback);

    //添加修改荣誉
    void addUpHonor(Map<String, Object> map, String type, DataSourceCallbacks.Callback callback);

    /**
     * Success carries a boolean through BooleanCallback.
     */
    void collect(Map<String, Object> map, DataSourceCallbacks.BooleanCallback callback);

    /**
     * Takes only the callback, like classList and HomeCourseList.
     */
    void OptimizingTutorList(DataSourceCallbacks.OptimizingTutorCallback callback);

    /**
     * Parameters here are Map<String, String>, so callers can put only string values, unlike the
     * Map<String, Object> methods.
     */
    void putDynamic(Map<String, String> map, DataSourceCallbacks.StringCallback callback);

    void myCollList(Map<String, Object> map, DataSourceCallbacks.TeacherPageCallback callback);

    void myPublishList(Map<String, Object> map, DataSourceCallbacks.MyPushListCallback callback);

    /**
     * Takes the course id directly instead of a parameter map.
     */
    void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback);

    void addComment(Map<String, String> map, DataSourceCallbacks.StringCallback callback);

    void zan(Map<String, String> map, DataSourceCallbacks.StringCallback callback);

    /**
     * Reports only success or an error, with no value.
     */
    void cancelled(Map<String, Object> map, DataSourceCallbacks.Callback callback);

    /**
     * Success delivers a TeacherInfoModel through AuthCallback.
     */
    void commitAuth(Map<String, Object> map, DataSourceCallbacks.AuthCallback callback);

    void commitPush(Map<String, Object> map, DataSourceCallbacks.Callback callback);

    void getDynamicList(Map<String, String> map, DataSourceCallbacks.DynamicListCallback callback);

    void getDynamicDetail(Map<String, String> map, DataSourceCallbacks.DynamicDetailCallback callback);

    void commentDynamicList(Map<String, String> map, DataSourceCallbacks.CommentDynamicListCallback callback);

    void commentList(Map<String, Object> map, DataSourceCallbacks.CommentListCallback callback);

    /**
     * This also takes the paper id directly, with no map of further parameters.
     */
    void startQuestionList(String paperId, DataSourceCallbacks.StartQuestionListCallback callback);

    /**
     * Parameters are strings only; results arrive as PageData through PaperListCallback.
     */
    void paperList(Map<String,String> map,DataSourceCallbacks.PaperListCallback callback);
}
