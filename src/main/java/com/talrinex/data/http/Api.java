/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. HttpMgr builds the working
 * implementation with Retrofit.create, and each method returns a Call that the caller runs with
 * execute or enqueue. Relative paths are resolved against the base URL that HttpMgr configures.
 * The two payment calls and courseDetail carry absolute URLs, so they ignore that base and reach
 * other hosts. Most endpoints send their arguments as form fields built from the caller's map; a
 * few use query strings or raw bodies.
 */
package com.talrinex.data.http;

import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.http.response.LoginResp;
import com.talrinex.data.http.response.StringResp;
import com.talrinex.data.http.response.WxPayResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface Api {

    @FormUrlEncoded
    @POST("article/u/bannerList")
    Call<String> homeBanner(@FieldMap Map<String, Object> map);


    /**
     * Has no parameters, so Retrofit sends this POST with an empty body; goldTeacherList and
     * homeCourseList below work the same way.
     */
    @POST("tutor/u/classList")
    Call<String> classList();

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("member/u/sendCode")
    Call<String> getCode(@FieldMap Map<String, Object> map);

    /**
     * 校验验证码
     */
    @FormUrlEncoded
    @POST("member/u/validCode")
    Call<String> validCode(@FieldMap Map<String, Object> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("member/u/login")
    Call<String> loginSms(@FieldMap Map<String, Object> map);

    /**
     * 第三方登录
     */
    @POST("applogininfo/login")
    Call<LoginResp> loginSocial(@QueryMap Map<String, Object> map);

    /**
     * 图片上传
     */
    @Multipart
    @POST("file/qiniuUploadFile")
    Call<String> uploadImage(@Part MultipartBody.Part part);

    /**
     * 编辑用户
     */
    @FormUrlEncoded
    @POST("member/editInfo")
    Call<String> editInfo(@FieldMap Map<String, Object> map);
    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("member/memberInfo")
    Call<String> memberInfo(@FieldMap Map<String, Object> map);

    /**
     * Form-encoded like the other member calls: the only fields sent are those in the caller's
     * map. The token is supplied separately, through the HeaderInterceptor that HttpMgr
     * configures.
     */
    @FormUrlEncoded
    @POST("member/cancelled")
    Call<String> cancelled(@FieldMap Map<String, Object> map);

    //------------------------------老师类------------------
    /**
     * 发布课程
     */
    @FormUrlEncoded
    @POST("tutor/publishCourse")
    Call<String> publishCourse(@FieldMap Map<String, Object> map);

    /**
     * 老师专栏列表
     */
    @FormUrlEncoded
    @POST("tutor/u/teacherList")
    Call<String> teacherList(@FieldMap Map<String, Object> map);

    /**
     * This path sits under tutor/u/, beside the list and dictionary endpoints, whereas
     * myTeacherInfo below posts to tutor/myTeacherInfo; both take all their fields from the
     * caller's map.
     */
    @FormUrlEncoded
    @POST("tutor/u/teacherInfo")
    Call<String> loginTeacherInfo(@FieldMap Map<String, Object> map);
    /**
     * 我的-个人信息
     */
    @FormUrlEncoded
    @POST("tutor/myTeacherInfo")
    Call<String> myTeacherInfo(@FieldMap Map<String, Object> map);
    /**
     * 我的-添加删除收藏
     */
    @FormUrlEncoded
    @POST("tutor/addDelColl")
    Call<String> addCollect(@FieldMap Map<String, Object> map);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("tutor/u/remarkList")
    Call<String> commentList(@FieldMap Map<String, Object> map);

    /**
     * Like addUpEdu, addUpCase and addUpHonor below, this call posts the caller's map as form
     * fields; the interface adds no fields of its own.
     */
    @FormUrlEncoded
    @POST("tutor/addUpTeachInfo")
    Call<String> addUpTeachInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("tutor/addUpEdu")
    Call<String> addUpEdu(@FieldMap Map<String, Object> map);

    /**
     * 添加案例
     */
    @FormUrlEncoded
    @POST("tutor/addUpCase")
    Call<String> addUpCase(@FieldMap Map<String, Object> map);

    /**
     * 添加荣耀
     */
    @FormUrlEncoded
    @POST("tutor/addUpHonor")
    Call<String> addUpHonor(@FieldMap Map<String, Object> map);

    /**
     * 字典
     */
    @FormUrlEncoded
    @POST("tutor/u/getDictList")
    Call<String> getDictList(@FieldMap Map<String, Object> map);

    /**
     * 我的-我的收藏
     */
    @FormUrlEncoded
    @POST("tutor/myCollList")
    Call<String> myCollList(@FieldMap Map<String, Object> map);

    @POST("tutor/u/goldTeacherList")
    Call<String> goldTeacherList();

    /**
     * 我的-我的发布
     */
    @FormUrlEncoded
    @POST("tutor/myPublishList")
    Call<String> myPublishList(@FieldMap Map<String, Object> map);

    @POST("tutor/u/courseList")
    Call<String> homeCourseList();


    /**
     * 动态发布
     */
    @FormUrlEncoded
    @POST("dynamic/putDynamic")
    Call<String> putDynamic(@FieldMap Map<String, String> map);

    /**
     * 动态列表
     */
    @FormUrlEncoded
    @POST("dynamic/u/dynamicList")
    Call<String> dynamicList(@FieldMap Map<String, String> map);

    /**
     * 动态详情
     * dynamic/u/dynamicInfo
     */
    @FormUrlEncoded
    @POST("dynamic/u/dynamicInfo")
    Call<String> dynamicInfo(@FieldMap Map<String, String> map);

    /**
     * 动态添加评论
     * dynamic/saveDiscuss
     */
    @FormUrlEncoded
    @POST("dynamic/saveDiscuss")
    Call<String> addComment(@FieldMap Map<String, String> map);

    /**
     * 动态评论列表
     * dynamic/u/discussList
     */
    @FormUrlEncoded
    @POST("dynamic/u/discussList")
    Call<String> commentDynamicList(@FieldMap Map<String, String> map);

    /**
     * 动态点赞
     * dynamic/giveforDynamic
     */
    @POST("dynamic/giveforDynamic")
    Call<String> zan(@Body RequestBody body);

    /**
     * The dynamic calls above and this one take Map<String, String>, unlike the member and tutor
     * calls, which take Map<String, Object>. Callers must therefore turn numbers into strings
     * before putting them in the map.
     */
    @FormUrlEncoded
    @POST("exam/u/paperList")
    Call<String> paperList(@FieldMap Map<String, String> map);

    /**
     * 题目列表
     */
    @GET("exam/u/topicList")
    Call<String> startQuestion(@Query("paperId") String paperId);

    /**
     * 支付宝支付
     */
    @POST("http://api.example:8081/alipay/pay")
    Call<StringResp> aliPay(@Body RequestBody patameter);

    /**
     * 微信支付
     */
    @POST("http://api.example:8081/wxpay/pay")
    Call<WxPayResp> pay(@Body RequestBody patameter);

    /**
     * Retrofit uses an absolute URL as given and does not join it to the base URL, so this call
     * goes to a different host from the relative endpoints. Because it is a GET, the id travels as
     * a query parameter.
     */
    @GET("http://source.example/index/inteface/play_detail")
    Call<CourseDetailResp> courseDetail(@Query("id") String id);

}
