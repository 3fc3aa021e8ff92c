/*
 * Shows a paged list of the logged-in user's papers. When a row is tapped, it fetches that paper's
 * topics and opens ParsingActivity with them. Paging runs through loadPaperList, pageNo and
 * loadMore: pull-down restarts at page 1 and replaces the adapter data, pull-up asks for the next
 * page and appends, and finishFailedPull ends any failed pull. loadTopics decodes the Base64 reply
 * and then, on the UI thread, rebuilds each topic as a SelectOptionsListBean. It uses the instance
 * fields below as scratch state that is replaced after every topic and sub-question. The gesture
 * listeners must be registered before autoRefresh so that the first refresh reaches loadPaperList.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperModel;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.ZhenTiHistoryListAdapter;
import com.telvito.zhaojiajiao.base.BaseFragment;
import com.telvito.zhaojiajiao.question.ParsingActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.mypractice.loader.MyZhenTiPaperToken;
import app.mypractice.loader.MyZhenTiSelectToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyZhenTiFragment extends BaseFragment {

    /**
     * Rows of the paper list; replaced on refresh, appended to on load-more, and the source of the
     * model handed to loadTopics on a tap.
     */
    public ZhenTiHistoryListAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRv;
    @BindView(R.id.srl)
    public SmartRefreshLayout mSrl;
    @BindView(R.id.emptyView)
    public RequestResultStatusView mRrsv;

    /**
     * Page to request next; pull-down sets 1, pull-up adds one before the request, and
     * finishFailedPull takes it back after a failed load-more.
     */
    public int pageNo = 1;
    /**
     * True while the pending request came from pull-up; the reply and failure handlers use it to
     * pick finishLoadMore or finishRefresh and append or replace.
     */
    public boolean loadMore;
    public String searchKey = "";
    public String subject = "";
    public String grade = "";
    public String year = "";
    public String region = "";
    /**
     * Topic being built by loadTopics; it is filled from one topicList element, added to topicList
     * and then swapped for a new object, so each added topic is a distinct instance.
     */
    public SelectOptionsListBean currentTopic = new SelectOptionsListBean();
    /**
     * Topics built from the latest loadTopics reply; replaced with a new list at the start of each
     * parse.
     */
    public List<SelectOptionsListBean> topicList = new ArrayList<>();
    /**
     * Options of the current sc or mc topic; handed to that topic and then swapped for a new list,
     * so no two topics share one.
     */
    public List<SelectBean> selectOptions = new ArrayList<>();
    /**
     * Sub-question being built from one customList element; replaced after it is added to
     * subItems.
     */
    public MultiItem subItem = new MultiItem();
    /**
     * Sub-questions of the current topic; given to the topic and then replaced, so an sc or mc
     * topic gets an empty list.
     */
    public List<MultiItem> subItems = new ArrayList<>();
    public SelectBean subAnswerBean = new SelectBean();
    public SelectBean answerBean = new SelectBean();
    /**
     * Key/value answers of the current sub-question when its subAnswer is a JSON array; replaced
     * after each sub-question.
     */
    public List<SelectBean> subAnswers = new ArrayList<>();
    /**
     * Options of the current sub-question parsed from subOpList; it stays empty when subOpList has
     * no '[' or fails to parse.
     */
    public List<SelectBean> subOptions = new ArrayList<>();
    /**
     * Receives the paper and the topic list at the end of each successful topic parse.
     */
    public QuestionModel questionModel = new QuestionModel();


    public MyZhenTiFragment() {
    }

    public static MyZhenTiFragment newInstance() {
        return new MyZhenTiFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_zhenti;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The listeners are registered before autoRefresh below, so the refresh it starts calls
        // loadPaperList with pageNo 1 and loadMore false.
        mSrl.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadMore = false;
            loadPaperList();
        });
        mSrl.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            loadMore = true;
            loadPaperList();
        });
        mSrl.autoRefresh();
        adapter = new ZhenTiHistoryListAdapter(new ArrayList<>());
        mRv.setAdapter(adapter);
        // A tap fetches the topics of the tapped row's paper by its paperId.
        adapter.setOnItemViewClickListener((position, model) -> {
            loadTopics(model.getPaperId(), model);
        });

    }

    private void loadPaperList() {
        showLoading();

        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("pageNo", "" + pageNo);
        // Page size is fixed at 10, and only a reply whose pageSize is 10 fills the list.
        builder.add("pageSize", "" + 10);
        builder.add("uid", AppImpl.getInstance().getLoginUserId());
        FormBody formBody = builder.build();//创建表单请求体
        //创建Request
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/myDoPaperList").post(formBody).build();

        Call call = okHttpClient.newCall(request);//创建Call对象
        //发送请求

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> {
                    dismissLoading();
                    finishFailedPull();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread, before the body is read or checked.
                dismissLoading();
                String result = response.body().string();
                if (!TextUtils.isEmpty(result)) {
                    byte[] decode = Base64.decode(result);
                    String data = "";
                    if (decode != null && decode.length > 0) {
                        // Decodes the body again and builds the text in the platform default
                        // charset; with no decoded bytes, data stays empty and still reaches the
                        // parser.
                        data = new String(Base64.decode(result));
                        if (TextUtils.isEmpty(data)) return;
                    }
                    Log.i("assfsf", data);
                    JSONObject object = JSON.parseObject(data);
                    if (object != null) {
                        // success and statusCode are unboxed into primitives, so the reply must
                        // carry both.
                        int statusCode = object.getInteger("statusCode");
                        boolean success = object.getBoolean("success");
                        if (success && statusCode == 1) {
                            runOnUiThreadIfAdded(() -> {
                                if (!loadMore) {
                                    mSrl.finishRefresh(0);
                                } else {
                                    mSrl.finishLoadMore(0);
                                }
                                JSONObject dataObject = object.getJSONObject("data");
                                // Read before the list check, so data must carry pageSize even
                                // when list is empty.
                                int pageSize = dataObject.getInteger("pageSize");
                                String list = dataObject.getString("list");
                                if (!TextUtils.isEmpty(list)) {
                                    // Any other pageSize shows the empty view and leaves the
                                    // current rows as they are, even if list has content.
                                    if (pageSize == 10) {
                                        mRrsv.setVisibility(View.GONE);
                                        Gson gson = new Gson();
                                        TypeToken<List<PaperListModel>> typeToken = new MyZhenTiPaperToken(this);
                                        List<PaperListModel> papers = gson.fromJson(list, typeToken.getType());
                                        // Refresh replaces the rows with the new page; load-more
                                        // appends, so after pages 1 and 2 of 10 papers each the
                                        // adapter holds 20.
                                        if (!loadMore) {
                                            adapter.getData().clear();
                                            adapter.getData().addAll(papers);
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            adapter.getData().addAll(papers);
                                            adapter.notifyDataSetChanged();
                                        }

                                    } else {
                                        mRrsv.setVisibility(View.VISIBLE);
                                        mRrsv.showEmpty();
                                    }
                                } else {
                                    // An empty list string ends the load-more and stops further
                                    // loading; this branch also runs after a refresh.
                                    mSrl.finishLoadMore(0);
                                    mSrl.setNoMoreData(true);
                                }
                            });
                        } else {
                            // A reply without success true and statusCode 1 skips the list update
                            // and only ends the pull, as a failure does.
                            runOnUiThreadIfAdded(() -> finishFailedPull());
                        }
                    }
                }
            }
        });
    }

    /**
     * Ends the pull that failed; a failed load-more gives its page number back, so the next pull
     * asks for the same page.
     */
    private void finishFailedPull() {
        // Refresh and load-more end through different calls, chosen by the flag the gesture set.
        if (!loadMore) {
            mSrl.finishRefresh(false);
        } else {
            // For example, a load-more that raised pageNo from 2 to 3 sets it back to 2.
            pageNo--;
            mSrl.finishLoadMore(false);
        }
    }

    /**
     * 获取试卷的题目列表并打开解析页面
     */
    private void loadTopics(String paperId, PaperListModel item) {
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();//创建OkHttpClient对象。
        FormBody.Builder builder = new FormBody.Builder();
        // The tapped row's paper id and the logged-in user id select the topics to return.
        builder.add("paperId", paperId);
        builder.add("uid", AppImpl.getInstance().getLoginUserId());
        FormBody formBody = builder.build();//创建表单请求体
        //创建Request
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/topicList").post(formBody).build();
        Call call = okHttpClient.newCall(request);//创建Call对象
        //发送请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThreadIfAdded(() -> {
                    dismissLoading();
                    // Appending an empty string turns a null message into the text "null", so the
                    // toast always gets a string.
                    Tt.show(getContext(), e.getMessage() + "");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's callback thread, so the loading indicator is dismissed before
                // the reply is checked.
                dismissLoading();
                String result = response.body().string();
                if (!TextUtils.isEmpty(result)) {
                    byte[] decode = Base64.decode(result);
                    String data;
                    // No decoded bytes, or an empty decoded string below, ends the callback here
                    // with no toast and no screen change.
                    if (decode != null && decode.length > 0) {
                        data = new String(Base64.decode(result));
                    } else {
                        return;
                    }
                    if (TextUtils.isEmpty(data)) return;
                    // Logs the body as received, before decoding.
                    Log.i("response==", "response==" + result);
                    // Parsing and the start of ParsingActivity both happen inside this one
                    // UI-thread task, while the screen is still there.
                    runOnUiThreadIfAdded(() -> {
                        JSONObject object = JSON.parseObject(data);
                        // Both fields are unboxed into primitives, so the reply must carry them.
                        int statusCode = object.getInteger("statusCode");
                        boolean success = object.getBoolean("success");
                        if (success && statusCode == 1) {
                            JSONObject dataObject = object.getJSONObject("data");
                            PaperModel paperModel = dataObject.getObject("paper", PaperModel.class);
                            // The topicList inside data is read as text and parsed again into an
                            // array; one SelectOptionsListBean is built for each element, in
                            // order.
                            JSONArray topicListArray = JSON.parseArray(dataObject.getString("topicList"));
                            // A new list on every reply keeps the topics of an earlier paper out
                            // of this one.
                            topicList = new ArrayList<>();
                            for (int t = 0; t < topicListArray.size(); t++) {
                                JSONObject topicObject = topicListArray.getJSONObject(t);

                                String id = topicObject.getString("id");
                                String title = topicObject.getString("title");
                                String score = topicObject.getString("score");
                                String topicType = topicObject.getString("topicType");
                                String answer = topicObject.getString("answer");
                                String analysis = topicObject.getString("analysis");
                                currentTopic.setId(id);
                                currentTopic.setSubjectTitle(title);
                                currentTopic.setScore(score);
                                currentTopic.setTopicType(topicType);
                                currentTopic.setAnswer(answer);
                                // The reply's analysis field is stored as the topic's parse.
                                currentTopic.setParse(analysis);


                                // sc and mc topics take their options from selectOptionsList; any
                                // other topicType takes sub-questions from customList instead.
                                if ("sc".equals(topicType) || "mc".equals(topicType)) {

                                    JSONArray selectOptionsListArray = JSON.parseArray(topicObject.getString("selectOptionsList"));

                                    for (int x = 0; x < selectOptionsListArray.size(); x++) {
                                        JSONObject optionObject = selectOptionsListArray.getJSONObject(x);
                                        String key = optionObject.getString("key");
                                        String value = optionObject.getString("value");
                                        SelectBean selectBean = new SelectBean();
                                        selectBean.setKey(key);
                                        selectBean.setValue(value);
                                        // Options gather in the shared selectOptions list, which
                                        // the next step hands to the topic.
                                        selectOptions.add(selectBean);
                                    }
                                    currentTopic.setSelectOptionsList(selectOptions);
                                    selectOptions = new ArrayList<>();

                                } else {

                                    // A missing or empty customList leaves the topic with an empty
                                    // sub-question list.
                                    JSONArray customListArray = JSON.parseArray(topicObject.getString("customList"));
                                    if (customListArray != null && customListArray.size() > 0) {
                                        for (int s = 0; s < customListArray.size(); s++) {
                                            JSONObject customObject = customListArray.getJSONObject(s);
                                            String subTitle = customObject.getString("subTitle");//子题题目内容
                                            String subType = customObject.getString("subType");//子题类型
                                            String subAnalysis = customObject.getString("subAnalysis");//子题解析
                                            String subAnswer = customObject.getString("subAnswer");//子题答案
                                            String subOpList = customObject.getString("subOpList");//子题选项列表


                                            subItem.setSubTitle(subTitle);
                                            subItem.setSubAnalysis(subAnalysis);
                                            subItem.setSubType(subType);
                                            // subOpList is parsed as a SelectBean list only when
                                            // it contains '['; parse errors are printed and
                                            // subOptions keeps its empty list.
                                            if (!TextUtils.isEmpty(subOpList)) {
                                                try {
                                                    if (subOpList.contains("[")) {
                                                        Gson gson = new Gson();
                                                        TypeToken<List<SelectBean>> typeToken = new MyZhenTiSelectToken(this);
                                                        subOptions = gson.fromJson(subOpList, typeToken.getType());
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }

                                            if (!TextUtils.isEmpty(subAnswer)) {
                                                try {
                                                    // Text without '[' is stored as the single answer;
                                                    // text with '[' is read again as a JSON array of
                                                    // key/value objects into subAnswers. For example,
                                                    // "B" goes to setSubAnswer, while an array of two
                                                    // key/value objects adds two SelectBean entries.
                                                    if (!subAnswer.contains("[")) {
                                                        subItem.setSubAnswer(subAnswer);
                                                    } else {
                                                        JSONArray array = customObject.getJSONArray("subAnswer");
                                                        for (int a = 0; a < array.size(); a++) {
                                                            JSONObject answerObject = array.getJSONObject(a);
                                                            String key = answerObject.getString("key");
                                                            String value = answerObject.getString("value");
                                                            subAnswerBean = new SelectBean();
                                                            subAnswerBean.setKey(key);
                                                            subAnswerBean.setValue(value);
                                                            subAnswers.add(subAnswerBean);
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }


                                            // The sub-question takes the current option and answer
                                            // lists; the scratch objects are then replaced, so the
                                            // next sub-question starts empty and shares no list
                                            // with this one.
                                            subItem.setSubOpList(subOptions);
                                            subItem.setSubAnswers(subAnswers);
                                            subItems.add(subItem);
                                            subAnswers = new ArrayList<>();
                                            subItem = new MultiItem();

                                            subAnswerBean = new SelectBean();
                                            answerBean = new SelectBean();
                                            subOptions = new ArrayList<>();
                                        }
                                    }
                                }
                                // subItems holds only this topic's sub-questions, since it is
                                // replaced after each topic.
                                currentTopic.setCustomList(subItems);
                                topicList.add(currentTopic);
                                currentTopic = new SelectOptionsListBean();
                                subItems = new ArrayList<>();
                            }
                            // questionModel receives the paper and the topics, while the next
                            // screen gets the topics alone.
                            questionModel.setPaper(paperModel);
                            questionModel.setTopicList(topicList);
                            // topicList is serialized to JSON by GsonUtils and passed to
                            // ParsingActivity along with 0; a failed reply opens nothing.
                            ParsingActivity.start(getActivity(), GsonUtils.fromObject(topicList), 0);
                        }
                    });

                }
            }
        });

    }
}
