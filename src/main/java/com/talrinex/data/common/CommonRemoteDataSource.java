package com.talrinex.data.common;

import android.util.Log;

import com.talrinex.common.http.BodyUtil;
import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.common.util.MD5;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.CommonCallback1;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.BaseResp1;
import com.talrinex.data.http.response.CourseDetailResp;
import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.CommentModel;
import com.talrinex.data.model.FriendListModel;
import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.OptimizingTutorModel;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.TeacherCourseModel;
import com.talrinex.data.model.TeacherInfoModel;

import g.i.d.b0.a;
import g.i.d.f_2;

import java.util.List;
import java.util.Map;

import n.b;
import n.m_2;

public class CommonRemoteDataSource implements CommonDataSource {

    public static CommonRemoteDataSource INSTANCE;

    public static CommonRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void classList(DataSourceCallbacks.HomeCourseListCallback callback) {
        HttpMgr.getApi().classList().o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<List<HomeTeachCourse>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<List<HomeTeachCourse>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void HomeCourseList(DataSourceCallbacks.HomeCourseListCallback callback) {
        HttpMgr.getApi().homeCourseList().o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<List<HomeTeachCourse>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<List<HomeTeachCourse>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void CourseDetail(String id, DataSourceCallbacks.CourseDetailCallback callback) {
        HttpMgr.getApi().courseDetail(id).o(new CommonCallback<CourseDetailResp>() {
            @Override
            public void onFailure(b<CourseDetailResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<CourseDetailResp> call, m_2<CourseDetailResp> response) {
                super.onResponse(call, response);
                CourseDetailResp courseDetailResp = response.a();
                if (courseDetailResp != null) {
                    if (courseDetailResp.isSuccess()) {
                        callback.onOk(courseDetailResp.getData());
                    } else {
                        callback.onError(courseDetailResp.getCode(), courseDetailResp.getMessage());
                    }
                } else {
                    BaseResp1 baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void banner(Map<String, Object> params, DataSourceCallbacks.BannerCallback callback) {
        HttpMgr.getApi().homeBanner(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<List<BannerModel>> baseResp = new f_2().o(decrypt, new a<BaseResp<List<BannerModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void OptimizingTutorList(DataSourceCallbacks.OptimizingTutorCallback callback) {
        HttpMgr.getApi().goldTeacherList().o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<List<OptimizingTutorModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<List<OptimizingTutorModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void getDynamicList(Map<String, String> params, DataSourceCallbacks.DynamicListCallback callback) {
        HttpMgr.getApi().dynamicList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                Log.i("sdfsf", decrypt);
                BaseResp<PageData<FriendListModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<FriendListModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void commentList(Map<String, Object> params, DataSourceCallbacks.CommentListCallback callback) {
        HttpMgr.getApi().commentList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<CommentModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<CommentModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void commentDynamicList(Map<String, String> params, DataSourceCallbacks.CommentDynamicListCallback callback) {
        HttpMgr.getApi().commentDynamicList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<CommentModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<CommentModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void paperList(Map<String, String> params, DataSourceCallbacks.PaperListCallback callback) {
        HttpMgr.getApi().paperList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<PaperListModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<PaperListModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void teacherList(Map<String, Object> params, DataSourceCallbacks.TeacherPageCallback callback) {
        HttpMgr.getApi().teacherList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<TeacherCourseModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<TeacherCourseModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void myPublishList(Map<String, Object> params, DataSourceCallbacks.MyPushListCallback callback) {
        HttpMgr.getApi().myPublishList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<TeacherCourseModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<TeacherCourseModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void startQuestionList(String params, DataSourceCallbacks.StartQuestionListCallback callback) {
        HttpMgr.getApi().startQuestion(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<QuestionModel> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<QuestionModel>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void getDictList(Map<String, Object> params, DataSourceCallbacks.DictListCallback callback) {
        HttpMgr.getApi().getDictList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<List<KeyValue>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<List<KeyValue>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void myTeacherInfo(Map<String, Object> params, DataSourceCallbacks.TeacherInfoCallback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/myTeacherInfo"));
        HttpMgr.getApi().myTeacherInfo(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<LoginTeacherInfo> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<LoginTeacherInfo>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void editUserInfo(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback) {
        HttpMgr.getApi().editInfo(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<LoginData> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<LoginData>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void cancelled(Map<String, Object> params, DataSourceCallbacks.Callback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/publishCourse"));
        HttpMgr.getApi().cancelled(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp baseResp = new f_2().o(decrypt,
                        new a<BaseResp>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void myCollList(Map<String, Object> params, DataSourceCallbacks.TeacherPageCallback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/myCollList"));
        HttpMgr.getApi().myCollList(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<PageData<TeacherCourseModel>> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<PageData<TeacherCourseModel>>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void collect(Map<String, Object> params, DataSourceCallbacks.BooleanCallback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addDelColl"));
        HttpMgr.getApi().addCollect(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<Boolean> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<Boolean>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void commitAuth(Map<String, Object> params, DataSourceCallbacks.AuthCallback callback) {
        HttpMgr.getApi().addUpTeachInfo(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<TeacherInfoModel> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<TeacherInfoModel>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void commitPush(Map<String, Object> params, DataSourceCallbacks.Callback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/publishCourse"));
        HttpMgr.getApi().publishCourse(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp baseResp = new f_2().o(decrypt,
                        new a<BaseResp>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void zan(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().zan(BodyUtil.map2RequestBody(params)).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<String> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<String>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void addComment(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().addComment(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<String> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<String>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void putDynamic(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().putDynamic(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<String> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<String>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void loginTeacherList(Map<String, Object> params, DataSourceCallbacks.TeacherInfoCallback callback) {
        HttpMgr.getApi().loginTeacherInfo(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<LoginTeacherInfo> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<LoginTeacherInfo>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void getDynamicDetail(Map<String, String> params, DataSourceCallbacks.DynamicDetailCallback callback) {
        HttpMgr.getApi().dynamicInfo(params).o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp<FriendListModel> baseResp = new f_2().o(decrypt,
                        new a<BaseResp<FriendListModel>>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    @Override
    public void addUpHonor(Map<String, Object> params, String type, DataSourceCallbacks.Callback callback) {
        // The type selects both the endpoint and the signature sent with it
        b<String> impl = null;
        if ("TYPE_HONOR".equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpHonor"));
            impl = HttpMgr.getApi().addUpHonor(params);
        }
        if ("TYPE_CASES".equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpCase"));
            impl = HttpMgr.getApi().addUpCase(params);
        }
        if ("TYPE_EDUCATION".equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpEdu"));
            impl = HttpMgr.getApi().addUpEdu(params);
        }
        if ("TYPE_PERSONAL".equals(type) || "TYPE_SCHOOL".equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpTeachInfo"));
            impl = HttpMgr.getApi().addUpTeachInfo(params);
        }
        if (impl == null) return;
        impl.o(new CommonCallback1<String>() {
            @Override
            public void onFailure(b<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(b<String> call, m_2<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.a());
                BaseResp baseResp = new f_2().o(decrypt,
                        new a<BaseResp>() {}.h());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    BaseResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }
}
