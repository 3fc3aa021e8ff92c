/*
 * Fetches and submits app data over the network by enqueuing calls from HttpMgr.getApi() and
 * turning each reply into a success or error notification on a DataSourceCallbacks listener. Most
 * endpoints answer with a Base64-encoded string, so each handler decodes it with Base64Decrypt,
 * parses the result with Gson into a BaseResp of the expected payload type, and forwards getData()
 * on success or the server's code and message otherwise. CourseDetail is the exception: it
 * receives an already typed CourseDetailResp. Several write operations first put a "sign" entry,
 * an MD5 digest of a fixed string, into the caller's parameter map. One shared instance is handed
 * out by getInstance.
 */
package com.talrinex.data.common;

import android.util.Log;

import com.talrinex.common.http.BodyUtil;
import com.talrinex.common.util.Base64Decrypt;
import com.talrinex.common.util.MD5;
import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.Base64CommonCallback;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.BaseStatusResp;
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

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every method has the same shape: build a Retrofit Call, enqueue it so the method returns at
 * once, and report later through the callback. No method returns data directly, and no per-request
 * state is kept in fields, so one instance can serve overlapping requests.
 */
public class CommonRemoteDataSource implements CommonDataSource {

    /**
     * The shared instance is public and mutable, so other code can read or replace it directly. It
     * stays null until getInstance runs for the first time.
     */
    public static CommonRemoteDataSource INSTANCE;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call while INSTANCE is left unchanged.
     */
    public static CommonRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CommonRemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Requests the class list and delivers it as a List of HomeTeachCourse. It shares its callback
     * type and its parsing with HomeCourseList and differs only in the API method it calls.
     */
    @Override
    public void classList(DataSourceCallbacks.HomeCourseListCallback callback) {
        HttpMgr.getApi().classList().enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The base callback's own failure handling runs before the caller is told.
                // Retrofit routes both transport errors and exceptions raised while building the
                // request or processing the response here.
                super.onFailure(call, t);
                // The caller always gets the fixed code -1, whatever the Throwable was, and the
                // Throwable itself is not passed on.
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // HTTP error statuses also arrive in onResponse under Retrofit. In that case
                // body() is null and no encoded text is available.
                super.onResponse(call, response);
                // The body is the encoded text. Decoding it gives the JSON that Gson parses on the
                // next step.
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResp<List<HomeTeachCourse>> past erasure. Gson therefore builds
                // HomeTeachCourse objects in the list instead of generic maps.
                BaseResp<List<HomeTeachCourse>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<List<HomeTeachCourse>>>() {}.getType());
                // There are three outcomes. A parsed reply whose isSuccess() is true passes its
                // data on. A parsed reply without success passes the server's code and message. No
                // parsed reply falls through to getBaseResp(). Gson's fromJson returns null for
                // null or empty text, which is how the last branch is reached.
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    // When no reply was parsed, this uses the BaseResp from getBaseResp(). If that
                    // is also null, the caller gets -2. Among this class's own codes, -1 therefore
                    // marks a call that never completed and -2 marks one that completed without a
                    // usable reply.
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

    /**
     * Requests the home course list. Parsing and callback type match classList exactly, so both
     * screens can share a HomeCourseListCallback implementation.
     */
    @Override
    public void HomeCourseList(DataSourceCallbacks.HomeCourseListCallback callback) {
        HttpMgr.getApi().homeCourseList().enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure always reports -1, so the caller can tell it apart from
                // server-side codes taken from the reply.
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The payload type is the same List<HomeTeachCourse> as in classList. If the two
                // endpoints ever return different shapes, both the TypeToken and the callback type
                // must change together.
                BaseResp<List<HomeTeachCourse>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<List<HomeTeachCourse>>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk(baseResp.getData());
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    // This fallback path only runs when decoding or parsing produced null, as in
                    // every other handler of this class.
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

    /**
     * Uses CommonCallback with a concrete CourseDetailResp, so Retrofit's converter does the
     * parsing and there is no Base64 decoding step here. The id is passed straight to the API
     * method.
     */
    @Override
    public void CourseDetail(String id, DataSourceCallbacks.CourseDetailCallback callback) {
        HttpMgr.getApi().courseDetail(id).enqueue(new CommonCallback<CourseDetailResp>() {
            @Override
            public void onFailure(Call<CourseDetailResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<CourseDetailResp> call, Response<CourseDetailResp> response) {
                super.onResponse(call, response);
                // body() is null when the HTTP status is not a success or the converter produced
                // nothing. That sends control to the fallback branch below.
                CourseDetailResp courseDetailResp = response.body();
                if (courseDetailResp != null) {
                    if (courseDetailResp.isSuccess()) {
                        // On success only getData() goes to the callback. The code and message of
                        // a successful reply are dropped.
                        callback.onOk(courseDetailResp.getData());
                    } else {
                        callback.onError(courseDetailResp.getCode(), courseDetailResp.getMessage());
                    }
                } else {
                    // Here the fallback is held as a BaseStatusResp rather than a BaseResp, but
                    // the rule is the same: its code and message are used when present, and -2
                    // when absent.
                    BaseStatusResp baseResp1 = getBaseResp();
                    if (baseResp1 != null) {
                        callback.onError(baseResp1.getCode(), baseResp1.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }
        });
    }

    /**
     * Passes the caller's parameter map to the banner endpoint unchanged. No sign entry is added
     * here.
     */
    @Override
    public void banner(Map<String, Object> params, DataSourceCallbacks.BannerCallback callback) {
        HttpMgr.getApi().homeBanner(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                // Decoding runs on whatever body() returned, including null on an HTTP error
                // status, before Gson sees it.
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Parses into a List<BannerModel>. Only on success does that list reach the
                // BannerCallback, and it may be null if the reply has no data field, since Gson
                // leaves missing fields null.
                BaseResp<List<BannerModel>> baseResp = new Gson().fromJson(decrypt, new TypeToken<BaseResp<List<BannerModel>>>() {}.getType());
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

    /**
     * Fetches the tutor list through the goldTeacherList API method and delivers a
     * List<OptimizingTutorModel>.
     */
    @Override
    public void OptimizingTutorList(DataSourceCallbacks.OptimizingTutorCallback callback) {
        HttpMgr.getApi().goldTeacherList().enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The TypeToken must name OptimizingTutorModel. A mismatch with the callback's
                // expected element type would only show up at runtime, when list elements are
                // used.
                BaseResp<List<OptimizingTutorModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<List<OptimizingTutorModel>>>() {}.getType());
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

    /**
     * Fetches one page of dynamics using String-valued parameters. Unlike the list endpoints
     * above, the payload is wrapped in PageData.
     */
    @Override
    public void getDynamicList(Map<String, String> params, DataSourceCallbacks.DynamicListCallback callback) {
        HttpMgr.getApi().dynamicList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Writes the decoded text to the Android log at info level under the tag shown,
                // before parsing.
                Log.i("sdfsf", decrypt);
                // PageData<FriendListModel> carries one page of entries. getDynamicDetail parses a
                // single FriendListModel from the same model type.
                BaseResp<PageData<FriendListModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<FriendListModel>>>() {}.getType());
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

    /**
     * Requests comments with Object-valued parameters and delivers a PageData<CommentModel> page.
     */
    @Override
    public void commentList(Map<String, Object> params, DataSourceCallbacks.CommentListCallback callback) {
        HttpMgr.getApi().commentList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The payload type is the same as in commentDynamicList, so both can feed the same
                // list-rendering code. They differ in the endpoint and in the value type of the
                // parameter map.
                BaseResp<PageData<CommentModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<CommentModel>>>() {}.getType());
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

    /**
     * Requests comments for a dynamic using String-valued parameters. The reply is parsed exactly
     * as in commentList.
     */
    @Override
    public void commentDynamicList(Map<String, String> params, DataSourceCallbacks.CommentDynamicListCallback callback) {
        HttpMgr.getApi().commentDynamicList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<PageData<CommentModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<CommentModel>>>() {}.getType());
                if (baseResp != null) {
                    // Success is decided only by isSuccess() on the parsed reply, not by the HTTP
                    // status code, which this handler never inspects.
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

    /**
     * Requests a page of papers with String-valued parameters and delivers
     * PageData<PaperListModel>.
     */
    @Override
    public void paperList(Map<String, String> params, DataSourceCallbacks.PaperListCallback callback) {
        HttpMgr.getApi().paperList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<PageData<PaperListModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<PaperListModel>>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // The page object is forwarded as parsed. Any paging bookkeeping is left
                        // to the PaperListCallback implementation.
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

    /**
     * Requests a page of teachers and delivers PageData<TeacherCourseModel>. myPublishList and
     * myCollList parse into the same type, and myCollList also uses TeacherPageCallback.
     */
    @Override
    public void teacherList(Map<String, Object> params, DataSourceCallbacks.TeacherPageCallback callback) {
        HttpMgr.getApi().teacherList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<PageData<TeacherCourseModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<TeacherCourseModel>>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // The data passed on may be null when a successful reply carries no data
                        // field, so callbacks should handle a null page.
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

    /**
     * Requests the user's own published items with the same payload type as teacherList, but
     * reports through MyPushListCallback.
     */
    @Override
    public void myPublishList(Map<String, Object> params, DataSourceCallbacks.MyPushListCallback callback) {
        HttpMgr.getApi().myPublishList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The TypeToken matches teacherList's, so a change to TeacherCourseModel affects
                // teacherList, myPublishList and myCollList alike.
                BaseResp<PageData<TeacherCourseModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<TeacherCourseModel>>>() {}.getType());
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

    /**
     * Starts a paper by id and delivers a single QuestionModel rather than a page or list. The id
     * is passed to the API method as given.
     */
    @Override
    public void startQuestionList(String paperId, DataSourceCallbacks.StartQuestionListCallback callback) {
        HttpMgr.getApi().startQuestion(paperId).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // A single-object payload: the reply's data field is parsed directly into
                // QuestionModel.
                BaseResp<QuestionModel> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<QuestionModel>>() {}.getType());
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

    /**
     * Requests dictionary entries and delivers them as a List<KeyValue>. The parameter map is
     * passed through untouched.
     */
    @Override
    public void getDictList(Map<String, Object> params, DataSourceCallbacks.DictListCallback callback) {
        HttpMgr.getApi().getDictList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<List<KeyValue>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<List<KeyValue>>>() {}.getType());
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

    /**
     * Requests the signed-in teacher's details and delivers a LoginTeacherInfo. Unlike
     * loginTeacherList, which parses the same type, it adds a sign first.
     */
    @Override
    public void myTeacherInfo(Map<String, Object> params, DataSourceCallbacks.TeacherInfoCallback callback) {
        // Writes into the caller's map before the call is built. The map must therefore be
        // mutable, since put on an unmodifiable Map throws UnsupportedOperationException, and any
        // existing "sign" value is replaced. The digest input is a fixed string, so the same input
        // is hashed on every call.
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/myTeacherInfo"));
        HttpMgr.getApi().myTeacherInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Parses into BaseResp<LoginTeacherInfo>. The TeacherInfoCallback receives that
                // object, or null when a successful reply has no data.
                BaseResp<LoginTeacherInfo> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<LoginTeacherInfo>>() {}.getType());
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

    /**
     * Submits edited profile fields and delivers the resulting LoginData through a
     * LoginDataCallback. No sign is added.
     */
    @Override
    public void editUserInfo(Map<String, Object> params, DataSourceCallbacks.LoginDataCallback callback) {
        HttpMgr.getApi().editInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<LoginData> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<LoginData>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // The LoginData returned by the server is handed over as parsed. Whether
                        // it replaces locally held login state is up to the callback.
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

    /**
     * Sends a cancel request. The reply carries no payload the caller needs, so success is
     * reported with a bare onOk().
     */
    @Override
    public void cancelled(Map<String, Object> params, DataSourceCallbacks.Callback callback) {
        // The sign is built from the same input string that commitPush uses, so both requests
        // carry identical sign values.
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/publishCourse"));
        HttpMgr.getApi().cancelled(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Parsed as a raw BaseResp because only the success flag, code and message are
                // read. getData() is never called on this path.
                BaseResp baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp>() {}.getType());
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

    /**
     * Requests a page of collected items, adding a sign before the call and delivering
     * PageData<TeacherCourseModel> like teacherList.
     */
    @Override
    public void myCollList(Map<String, Object> params, DataSourceCallbacks.TeacherPageCallback callback) {
        // As with the other signed requests, this mutates the caller's map, so reusing the map for
        // another request carries this sign along.
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/myCollList"));
        HttpMgr.getApi().myCollList(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<PageData<TeacherCourseModel>> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<PageData<TeacherCourseModel>>>() {}.getType());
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

    /**
     * Toggles a collection through the addCollect API method after adding a sign, and delivers the
     * reply's Boolean data.
     */
    @Override
    public void collect(Map<String, Object> params, DataSourceCallbacks.BooleanCallback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addDelColl"));
        HttpMgr.getApi().addCollect(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // The Boolean is boxed. If a successful reply has no data field, the callback
                // receives null, and unboxing it would throw.
                BaseResp<Boolean> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<Boolean>>() {}.getType());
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

    /**
     * Submits authentication details to addUpTeachInfo without a sign. addUpHonor reaches the same
     * API method for the personal and school types, but only after adding one.
     */
    @Override
    public void commitAuth(Map<String, Object> params, DataSourceCallbacks.AuthCallback callback) {
        HttpMgr.getApi().addUpTeachInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Delivers the TeacherInfoModel from the reply through the AuthCallback.
                BaseResp<TeacherInfoModel> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<TeacherInfoModel>>() {}.getType());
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

    /**
     * Publishes a course after adding a sign. Only success or failure is reported, so callers get
     * no server-side identifier for the new item.
     */
    @Override
    public void commitPush(Map<String, Object> params, DataSourceCallbacks.Callback callback) {
        params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/publishCourse"));
        HttpMgr.getApi().publishCourse(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // A raw BaseResp is enough because, as in cancelled, only isSuccess(), getCode()
                // and getMessage() are used.
                BaseResp baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp>() {}.getType());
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

    /**
     * Sends a like. Unlike the other methods, the String map is first converted by
     * BodyUtil.map2RequestBody, and that result is what the API method receives.
     */
    @Override
    public void zan(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().zan(BodyUtil.map2RequestBody(params)).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<String> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<String>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // The reply's String data goes to the StringCallback as is, and may be
                        // null.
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

    /**
     * Adds a comment with String-valued parameters and reports the reply's String data. The
     * parameter map is passed directly, without the body conversion that zan uses.
     */
    @Override
    public void addComment(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().addComment(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Parsed as BaseResp<String>. If the data field holds an object rather than a
                // string, Gson fails here.
                BaseResp<String> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<String>>() {}.getType());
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

    /**
     * Posts a new dynamic. Parsing and reporting are identical to addComment, and only the API
     * method differs.
     */
    @Override
    public void putDynamic(Map<String, String> params, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().putDynamic(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                BaseResp<String> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<String>>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // On success the data string is forwarded. On failure the server's code
                        // and message reach onError unchanged.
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

    /**
     * Requests teacher info through loginTeacherInfo and parses the same LoginTeacherInfo type as
     * myTeacherInfo, but adds no sign.
     */
    @Override
    public void loginTeacherList(Map<String, Object> params, DataSourceCallbacks.TeacherInfoCallback callback) {
        HttpMgr.getApi().loginTeacherInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Because both methods use TeacherInfoCallback, one callback implementation can
                // serve either request.
                BaseResp<LoginTeacherInfo> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<LoginTeacherInfo>>() {}.getType());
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

    /**
     * Fetches a single dynamic and delivers one FriendListModel, the same element type that
     * getDynamicList pages contain.
     */
    @Override
    public void getDynamicDetail(Map<String, String> params, DataSourceCallbacks.DynamicDetailCallback callback) {
        HttpMgr.getApi().dynamicInfo(params).enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // A single-object payload: the data field maps directly to FriendListModel, with
                // no PageData wrapper.
                BaseResp<FriendListModel> baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp<FriendListModel>>() {}.getType());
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
        Call<String> impl = null;
        // The type is compared with equals against each constant in turn, and a null type simply
        // matches none of them. For each match, the sign string and the API method change
        // together, so the two must stay paired.
        if (Constants.TYPE_HONOR.equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpHonor"));
            impl = HttpMgr.getApi().addUpHonor(params);
        }
        if (Constants.TYPE_CASES.equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpCase"));
            impl = HttpMgr.getApi().addUpCase(params);
        }
        if (Constants.TYPE_EDUCATION.equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpEdu"));
            impl = HttpMgr.getApi().addUpEdu(params);
        }
        // The personal and school types share one endpoint and one sign. A request for either goes
        // to addUpTeachInfo, the same API method commitAuth uses.
        if (Constants.TYPE_PERSONAL.equals(type) || Constants.TYPE_SCHOOL.equals(type)) {
            params.put("sign", MD5.getMessageDigest("www.vendor.example/app/tutor/addUpTeachInfo"));
            impl = HttpMgr.getApi().addUpTeachInfo(params);
        }
        // When the type matches no constant, the method returns without enqueuing anything and
        // without calling the callback. The caller gets no notification, and params is left
        // without a sign.
        if (impl == null) return;
        impl.enqueue(new Base64CommonCallback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                super.onResponse(call, response);
                String decrypt = Base64Decrypt.decrypt(response.body());
                // Parsed as a raw BaseResp since only success or failure is reported. The handling
                // below is the same for every endpoint chosen above.
                BaseResp baseResp = new Gson().fromJson(decrypt,
                        new TypeToken<BaseResp>() {}.getType());
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        // A bare onOk() tells the caller the save succeeded. Any data the server
                        // returned for the chosen type is ignored.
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
