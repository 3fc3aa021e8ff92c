/*
 * Wraps another CommonDataSource and forwards every call to it with the same arguments and
 * callback, adding no caching, checks or threading of its own. The wrapped source is fixed at
 * construction and must not be null. getInstance keeps one shared instance in a static field: the
 * first call creates it from the source given, and later calls return that same instance and
 * ignore their argument.
 */
package com.talrinex.data.common;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class CommonRepository implements CommonDataSource {

    /**
     * Shared instance set by getInstance; it is public and not final, so other code can replace or
     * clear it, and after clearing the next getInstance call builds a fresh repository.
     */
    public static CommonRepository INSTANCE = null;

    /**
     * Target of every forwarded call; final, so it never changes after the constructor.
     */
    public final CommonDataSource mDataSource;

    public CommonRepository(CommonDataSource dataSource) {
        // requireNonNull throws NullPointerException for a null source, so the failure shows here
        // instead of at the first forwarded call.
        this.mDataSource = Objects.requireNonNull(dataSource);
    }

    /**
     * Lazy creation: getInstance(a) with no instance yet builds a repository over a; a later
     * getInstance(b) returns that same repository, still forwarding to a.
     */
    public static CommonRepository getInstance(CommonDataSource dataSource) {
        // A null dataSource on the first call reaches the constructor and throws; on later calls
        // it is never looked at.
        if (INSTANCE == null) {
            INSTANCE = new CommonRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void banner(Map<String, Object> map, DataSourceCallbacks.BannerCallback callback) {
        // The callback is handed on as is, so results go from the wrapped source straight to the
        // caller and this class never sees them.
        mDataSource.banner(map, callback);
    }

    @Override
    public void classList(DataSourceCallbacks.HomeCourseListCallback callback) {
        // No request parameters; only the callback is passed along.
        mDataSource.classList(callback);
    }

    @Override
    public void HomeCourseList(DataSourceCallbacks.HomeCourseListCallback callback) {
        mDataSource.HomeCourseList(callback);
    }

    @Override
    public void teacherList(Map<String, Object> map, DataSourceCallbacks.TeacherPageCallback callback) {
        mDataSource.teacherList(map, callback);
    }

    @Override
    public void myTeacherInfo(Map<String, Object> map, DataSourceCallbacks.TeacherInfoCallback callback) {
        mDataSource.myTeacherInfo(map, callback);
    }

    @Override
    public void editUserInfo(Map<String, Object> map, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.editUserInfo(map, callback);
    }

    @Override
    public void getDictList(Map<String, Object> map, DataSourceCallbacks.DictListCallback callback) {
        mDataSource.getDictList(map, callback);
    }

    @Override
    public void loginTeacherList(Map<String, Object> map, DataSourceCallbacks.TeacherInfoCallback callback) {
        mDataSource.loginTeacherList(map, callback);
    }

    /**
     * The type is forwarded untouched; this class does not check or alter it.
     */
    @Override
    public void addUpHonor(Map<String, Object> map, String type, DataSourceCallbacks.Callback callback) {
        mDataSource.addUpHonor(map, type, callback);
    }

    @Override
    public void collect(Map<String, Object> map, DataSourceCallbacks.BooleanCallback callback) {
        // The boolean result reaches the caller's callback directly from the wrapped source.
        mDataSource.collect(map, callback);
    }

    @Override
    public void OptimizingTutorList(DataSourceCallbacks.OptimizingTutorCallback callback) {
        mDataSource.OptimizingTutorList(callback);
    }

    @Override
    public void putDynamic(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {
        // The same map object is handed on, not a copy, so any change the wrapped source makes to
        // it is visible to the caller.
        mDataSource.putDynamic(map, callback);
    }

    @Override
    public void myCollList(Map<String, Object> map, DataSourceCallbacks.TeacherPageCallback callback) {
        mDataSource.myCollList(map, callback);
    }

    @Override
    public void myPublishList(Map<String, Object> map, DataSourceCallbacks.MyPushListCallback callback) {
        mDataSource.myPublishList(map, callback);
    }

    @Override
    public void CourseDetail(String courseId, DataSourceCallbacks.CourseDetailCallback callback) {
        // courseId is not checked here; a null id reaches the wrapped source unchanged.
        mDataSource.CourseDetail(courseId, callback);
    }

    @Override
    public void addComment(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {
        mDataSource.addComment(map, callback);
    }

    @Override
    public void zan(Map<String, String> map, DataSourceCallbacks.StringCallback callback) {
        mDataSource.zan(map, callback);
    }

    @Override
    public void cancelled(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        // Success or failure is reported by the wrapped source alone; this method adds no step
        // before or after.
        mDataSource.cancelled(map, callback);
    }

    @Override
    public void commitAuth(Map<String, Object> map, DataSourceCallbacks.AuthCallback callback) {
        // The TeacherInfoModel in AuthCallback comes from the wrapped source unchanged.
        mDataSource.commitAuth(map, callback);
    }

    @Override
    public void commitPush(Map<String, Object> map, DataSourceCallbacks.Callback callback) {
        mDataSource.commitPush(map, callback);
    }

    @Override
    public void getDynamicList(Map<String, String> map, DataSourceCallbacks.DynamicListCallback callback) {
        mDataSource.getDynamicList(map, callback);
    }

    @Override
    public void getDynamicDetail(Map<String, String> map, DataSourceCallbacks.DynamicDetailCallback callback) {
        mDataSource.getDynamicDetail(map, callback);
    }

    @Override
    public void commentDynamicList(Map<String, String> map, DataSourceCallbacks.CommentDynamicListCallback callback) {
        mDataSource.commentDynamicList(map, callback);
    }

    @Override
    public void commentList(Map<String, Object> map, DataSourceCallbacks.CommentListCallback callback) {
        mDataSource.commentList(map, callback);
    }

    @Override
    public void startQuestionList(String paperId, DataSourceCallbacks.StartQuestionListCallback callback) {
        // paperId goes on without a check, as with courseId in CourseDetail.
        mDataSource.startQuestionList(paperId, callback);
    }

    @Override
    public void paperList(Map<String, String> map, DataSourceCallbacks.PaperListCallback callback) {
        // Last forwarding method; like every other one here it returns at once and leaves the
        // reply to the callback.
        mDataSource.paperList(map, callback);
    }
}
