/*
 * Drives a question screen. request loads one question through a scheduled use case keyed by the
 * view's id; the two submit methods post an answer straight to the server with OkHttp. Both submit
 * paths send the logged-in user's id in a form, read the reply as Base64-encoded JSON, and report
 * right or wrong through showResult. Callbacks check that a view is still attached before touching
 * it, so replies that arrive after the screen is gone are dropped.
 */
package app.question;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.telvito.zhaojiajiao.AppImpl;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.StartQuestionListTask;
import app.mvp.BasePresenter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class QuestionPresenterImpl extends BasePresenter<QuestionContract.QuestionView>
    implements QuestionContract.QuestionPresenter{
    @Override
    public void start() {

    }

    @Override
    public void submitKnowledgeAnswer(String kpId, String topicId, String answer) {
        // A fresh client is built for every submission; nothing is shared between calls.
        OkHttpClient client = new OkHttpClient();

        // Form fields sent to the server: the logged-in user's id, followed by the caller's
        // knowledge-point id, topic id and answer.
        FormBody formBody = new FormBody.Builder()
                .add("uid", AppImpl.getInstance().getLoginUserId())
                .add("kpId", kpId)
                .add("topicId", topicId)
                .add("answer", answer)
                .build();

        // The endpoint path is appended to the configured API base URL.
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/doKpTopic").post(formBody).build();
        // enqueue returns at once; OkHttp runs both callbacks later on its own background thread,
        // not the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is a failed result, as a reply without success is.
                if (isViewAttached()) {
                    getView().showResult(false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException { //请求的结果
                // Reads the whole body as text; it is expected to be Base64.
                String string = response.body().string();

                // An empty body returns silently, so the view gets no result at all in that case.
                if(TextUtils.isEmpty(string)){return;}
                byte[] decode = Base64.decode(string);
                String decodeString = "";
                // When decoding yields no bytes, decodeString stays empty and the code goes on to
                // parsing. Text that decodes to an empty string returns with no result.
                if(decode !=null &&decode.length>0){
                    decodeString = new String( Base64.decode(string));
                    if(TextUtils.isEmpty(decodeString)){
                        return;
                    }
                }

                JSONObject jsonObject = JSON.parseObject(decodeString);
                // Both fields are unboxed into primitives, so the reply must carry statusCode and
                // success.
                int statusCode = jsonObject.getInteger("statusCode");

                boolean success = jsonObject.getBoolean("success");
                // A screen closed before the reply (提交 closes it at once) has nothing to show.
                if (!isViewAttached()) return;

                // Right only when both agree. For example, success true with statusCode 1 shows
                // true, while success true with statusCode 0 shows false.
                if(success && statusCode == 1){
                    getView().showResult(true);
                }else {
                    getView().showResult(false);
                }

            }
        });
    }

    @Override
    public void submitPaperAnswer(String paperId, String paperTitle, String answer) {
        OkHttpClient client = new OkHttpClient();

        // Same form shape as the knowledge submission, but identifies a whole paper by id and
        // title instead of a topic.
        FormBody formBody = new FormBody.Builder()
                .add("uid", AppImpl.getInstance().getLoginUserId())
                .add("paperId", paperId)
                .add("paperTitle", paperTitle)
                .add("answer", answer)
                .build();

        // Posts to the paper endpoint; the reply is handled exactly as for knowledge answers.
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/doPaperTopic").post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is reported as a wrong result.
                if (isViewAttached()) {
                    getView().showResult(false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException { //请求的结果
                String string = response.body().string();

                if(TextUtils.isEmpty(string)){return;}
                byte[] decode = Base64.decode(string);
                String decodeString = "";
                if(decode !=null &&decode.length>0){
                    decodeString = new String( Base64.decode(string));
                    if(TextUtils.isEmpty(decodeString)){
                        return;
                    }
                }

                JSONObject jsonObject = JSON.parseObject(decodeString);
                int statusCode = jsonObject.getInteger("statusCode");

                boolean success = jsonObject.getBoolean("success");
                // A screen closed before the reply (提交 closes it at once) has nothing to show.
                if (!isViewAttached()) return;

                if(success && statusCode == 1){
                    getView().showResult(true);
                }else {
                    getView().showResult(false);
                }

            }
        });
    }

    @Override
    public void request() {
        // Shows the loading indicator before the task starts; both callbacks hide it again.
        getView().showLoading();

        //初始化请求
        StartQuestionListTask.RequestValues request2 = new StartQuestionListTask.RequestValues(getView().getId());
        // Asks the scheduler to run StartQuestionListTask with the view's id and delivers the
        // outcome to the callback below.
        UseCaseScheduler.getInstance().execute(new StartQuestionListTask(), request2, new UseCase.UseCaseCallback<StartQuestionListTask.ResponseValues>() {
            @Override
            public void onSuccess(StartQuestionListTask.ResponseValues response) {

                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showQuestion(response.getQuestion());
                }
            }


            @Override
            public void onError(int code, String message) {
                // On error the indicator is hidden, but no message or result reaches the view.
                if (isViewAttached()) {
                    getView().hideLoading();
                }
            }
        });
    }
}
