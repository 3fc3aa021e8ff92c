/*
 * Defines the callback interfaces through which data requests report back instead of returning
 * values. Every callback extends ErrorCallback, so an implementation of any of them must supply
 * both onOk with its typed result and onError with a numeric code and a message. Results range
 * from nothing, a primitive or a string to lists, single models and PageData wrappers.
 */
package com.talrinex.data;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.CommentModel;
import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.data.model.FriendListModel;
import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.OptimizingTutorModel;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.TeacherCourseModel;
import com.talrinex.data.model.TeacherInfoModel;

import java.util.List;

/**
 * Holds only nested interfaces, which are implicitly public and static, so they are named as
 * DataSourceCallbacks.X.
 */
public interface DataSourceCallbacks {

    interface ErrorCallback{
        /**
         * Shared failure path for every callback below; the meaning of code is set by whichever
         * source calls it.
         */
        void onError(int code, String msg);
    }

    interface Callback extends ErrorCallback{
        /**
         * Used where success carries no value, so onOk takes no arguments.
         */
        void onOk();
    }

    interface IntCallback extends ErrorCallback{
        void onOk(int value);
    }

    interface BooleanCallback extends ErrorCallback{
        void onOk(boolean value);
    }

    interface StringCallback extends ErrorCallback{
        void onOk(String value);
    }

    interface StringListCallback extends ErrorCallback{
        void onOk(List<String> value);
    }

    interface LoginDataCallback extends ErrorCallback{
        void onOk(LoginData value);
    }

    //教师信息
    interface TeacherInfoCallback extends ErrorCallback{
        /**
         * Delivers one LoginTeacherInfo, not a list.
         */
        void onOk(LoginTeacherInfo value);
    }

    interface BannerCallback extends ErrorCallback{
        void onOk(List<BannerModel> value);
    }

    interface HomeCourseListCallback extends ErrorCallback{
        void onOk(List<HomeTeachCourse> list);
    }

    interface TeacherPageCallback extends ErrorCallback{
        /**
         * Delivers teacher course entries wrapped in PageData, unlike list-based callbacks such as
         * HomeCourseListCallback.
         */
        void onOk(PageData<TeacherCourseModel> value);
    }

    interface OptimizingTutorCallback extends ErrorCallback{
        void onOk(List<OptimizingTutorModel> list);
    }

    //认证
    interface AuthCallback extends ErrorCallback{
        void onOk(TeacherInfoModel value);
    }
    //get数据
    interface DictListCallback extends ErrorCallback{
        void onOk(List<KeyValue> list);
    }

    //添加或修改提交
    interface addHonorCallback extends ErrorCallback{
        /**
         * Delivers a single HonorInfo nested in LoginTeacherInfo, not a collection.
         */
        void onOk(LoginTeacherInfo.HonorInfo list);
    }

    interface CourseDetailCallback extends ErrorCallback{
        void onOk(CourseDetailModel data);
    }

    interface CommentListCallback extends ErrorCallback{
        void onOk(PageData<CommentModel> data);
    }

    interface MyPushListCallback extends ErrorCallback{
        /**
         * Same onOk signature as TeacherPageCallback, but a distinct type: an implementation of
         * one cannot be passed where the other is expected.
         */
        void onOk(PageData<TeacherCourseModel> value);
    }

    //get数据
    interface DynamicListCallback extends ErrorCallback{
        void onOk(PageData<FriendListModel> data);
    }

    //get详情
    interface DynamicDetailCallback extends ErrorCallback{
        void onOk(FriendListModel list);
    }

    //get数据
    interface CommentDynamicListCallback extends ErrorCallback{
        /**
         * Same shape as CommentListCallback yet a separate type, so the two cannot be swapped.
         */
        void onOk(PageData<CommentModel> data);
    }

    interface StartQuestionListCallback extends ErrorCallback{
        /**
         * Delivers one QuestionModel rather than a page or list.
         */
        void onOk(QuestionModel data);
    }

    //paperlist
    interface PaperListCallback extends ErrorCallback{
        /**
         * Paged result in PageData, like the comment and dynamic lists.
         */
        void onOk(PageData<PaperListModel> data);
    }

}
