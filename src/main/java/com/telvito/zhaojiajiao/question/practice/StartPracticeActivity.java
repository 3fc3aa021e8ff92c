/*
 * Runs a paged practice quiz for one knowledge point. The id from the launching intent is posted
 * to the server, and the Base64-encoded JSON reply is decoded and turned into topic beans. Those
 * beans fill a horizontal RecyclerView that snaps one question per page. The adapter reports
 * answers, but only the latest is held until the user leaves a page by a fling, the next button or
 * the commit dialog; it then goes to the presenter's submitKnowledgeAnswer with that page's kpId
 * and id. A counter shows the current page over the server's page size, and the next, previous and
 * commit buttons switch with the scroll position. The commit dialog and the answer card each pass
 * a topic list, serialized with GsonUtils, to AnswerActivity and close this screen.
 */
package com.telvito.zhaojiajiao.question.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.StartQuestionAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.question.AnswerActivity;
import com.telvito.zhaojiajiao.question.BottomSheetAdapter;
import com.telvito.zhaojiajiao.weight.ImgDialog;
import com.telvito.zhaojiajiao.weight.MyBottomSheetDialog;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import app.question.QuestionContract;
import app.question.QuestionPresenterImpl;
import app.practice.tabs.SelectBeanListToken;
import app.ui.popup.AnswerCardPopup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the presenter's QuestionView. The presenter comes from createPresenter and receives
 * answers through sendAnswer; showQuestion and showResult are the callbacks it can call back into.
 */
public class StartPracticeActivity extends BaseToolbarMvpActivity<QuestionContract.QuestionView, QuestionContract.QuestionPresenter> implements QuestionContract.QuestionView {

    /**
     * Intent extra key shared by launch, which writes the knowledge point id, and preSetup, which
     * reads it back into knowledgePointId.
     */
    public static final String EXTRA_ID = "id";
    public static final int REQUEST_CODE = 10000;
    @BindView(R.id.questionRy)
    RecyclerView recyclerView;
    @BindView(R.id.llCommit)
    View llCommit;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvCommitPaper)
    View tvCommitPaper;
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Status view that replaces the question pager with its empty state when a successful load
     * yields no topics.
     */
    @BindView(R.id.empty)
    RequestResultStatusView empty;
    /**
     * pageSize is the value the server returns in data.pageSize, not the "10" sent in the request;
     * it is the denominator of the n/pageSize counter. currentPosition tracks the first visible
     * page as of the last scroll. dragStartPosition is the page on screen when a drag began.
     */
    private int visibleChildCount, totalItemCount, currentPosition, pageNo = 1, pageSize, topicCount, dragStartPosition;
    /**
     * currentKpId and currentId hold the ids of the page whose answer was last sent.
     * knowledgePointId comes from the intent and is posted as kpId.
     */
    private String currentKpId = "", currentId = "", knowledgePointId;
    private StartQuestionAdapter adapter;
    private QuestionModel questionModel = new QuestionModel();
    private ImgDialog imageDialog = null;
    private List<SelectOptionsListBean> answerList = new ArrayList<>();
    private AnswerCardPopup answerCard;
    /**
     * Together with answerPosition, holds only the most recent answer from the adapter and the
     * page it belongs to; sendAnswer reads both, then empties currentAnswer.
     */
    private String currentAnswer = "";
    private int answerPosition = -1;
    /**
     * Scratch objects that loadQuestions fills while parsing. Each one is replaced by a new
     * instance right after it is added to its list, so later items never overwrite objects that
     * were already stored.
     */
    private SelectOptionsListBean topicItem = new SelectOptionsListBean();
    private List<SelectOptionsListBean> topicList = new ArrayList<>();
    private List<SelectBean> selectOptions = new ArrayList<>();
    private MultiItem subItem = new MultiItem();
    private List<MultiItem> subItems = new ArrayList<>();
    private SelectBean answerBean = new SelectBean();
    private SelectBean tempBean = new SelectBean();
    private List<SelectBean> subAnswers = new ArrayList<>();
    private List<SelectBean> subOptions = new ArrayList<>();
    private XPopup.Builder dialogBuilder;
    private PopupAnimation[] popupStyles, confirmStyles;
    private CommitPopup commitPopup;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_on)
    TextView tvOn;

    /**
     * Flips the bottom sheet inside the view with id scoll. Only the expanded state collapses it;
     * any other state, including collapsed, hidden or mid-drag, expands it.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(getSelf().findViewById(R.id.scoll));
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Fetches one page of topics asynchronously. The request is a form post of kpId, a fixed
     * pageSize of "10", the current pageNo and the logged-in user id. Network failure surfaces as
     * a toast. A reply is used only if its body, its Base64 decoding and the decoded text are all
     * non-empty.
     */
    private void loadQuestions() {
        showLoading();
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("kpId", knowledgePointId)
                .add("pageSize", "10")
                .add("pageNo", "" + pageNo)
                .add("uid", AppImpl.getInstance().getLoginUserId())
                .build();
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/kpTopicList").post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the loading indicator and toast are
                // moved onto the UI thread.
                runOnUiThread(() -> {
                    hideLoading();
                    Tt.show(getSelf(), "" + e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                // The body is read here on the worker thread. JSON parsing and every view and
                // adapter change are deferred to the runOnUiThread block below.
                String body = response.body().string();
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                byte[] decode = Base64.decode(body);
                if (decode == null || decode.length <= 0) {
                    return;
                }
                String decoded = new String(Base64.decode(body));
                if (TextUtils.isEmpty(decoded)) {
                    return;
                }
                Log.i("response==", "response==" + decoded);
                // Parsing runs on the UI thread because it writes shared fields such as topicList
                // and pageSize and then updates the adapter directly.
                runOnUiThread(() -> {
                    JSONObject jsonObject = JSON.parseObject(decoded);
                    int statusCode = jsonObject.getInteger("statusCode");
                    boolean success = jsonObject.getBoolean("success");
                    // Topics are parsed only when success is true and statusCode is 1. Otherwise
                    // the code skips straight to the adapter refresh below, using whatever
                    // topicList holds.
                    if (success && statusCode == 1) {
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        pageSize = dataObj.getInteger("pageSize");
                        Log.i("sfdsfs", "mPageSize==" + pageSize);
                        JSONArray jsonArray = JSON.parseArray(dataObj.getString("list"));
                        // With an empty or missing list, the method returns before the adapter
                        // refresh, so the pager keeps what it showed before.
                        if (jsonArray == null || jsonArray.size() <= 0) {
                            // 没有题目时延迟弹出提交确认框
                            if (commitPopup != null && !commitPopup.isShow()) {
                                // The 200 ms delay posts the dialog as a separate message instead
                                // of opening it inside this callback. The isShow check keeps it
                                // from opening a second time.
                                new Handler().postDelayed(() -> showCommitPopup(), 200L);
                            }
                            return;
                        }
                        // Each server topic becomes one SelectOptionsListBean carrying its id,
                        // kpId, title, score, type, answer and analysis. The type then decides
                        // whether choice options or sub-items are read.
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject topicItemJSONObject = jsonArray.getJSONObject(i);
                            String id = topicItemJSONObject.getString("id");
                            String kpId = topicItemJSONObject.getString("kpId");
                            String title = topicItemJSONObject.getString("title"); //题目标题
                            String topicScore = topicItemJSONObject.getString("score");
                            String topicType = topicItemJSONObject.getString("topicType");
                            String answer = topicItemJSONObject.getString("answer");
                            String analysis = topicItemJSONObject.getString("analysis");
                            topicItem.setId(id);
                            topicItem.setSubjectTitle(title);
                            topicItem.setScore(topicScore);
                            topicItem.setTopicType(topicType);
                            topicItem.setAnswer(answer);
                            topicItem.setParse(analysis);
                            topicItem.setKpId(kpId);
                            // "sc" and "mc" topics carry key/value options in selectOptionsList.
                            // Every other type is read as a stem with sub-questions in customList.
                            if ("sc".equals(topicType) || "mc".equals(topicType)) {
                                JSONArray selectOptionsArray = JSON.parseArray(topicItemJSONObject.getString("selectOptionsList"));
                                //获取题目的选项（ABCD）
                                for (int j = 0; j < selectOptionsArray.size(); j++) {
                                    JSONObject selectOptionsItem = selectOptionsArray.getJSONObject(j);
                                    String key = selectOptionsItem.getString("key");
                                    String value = selectOptionsItem.getString("value");
                                    SelectBean bean = new SelectBean();
                                    bean.setKey(key);
                                    bean.setValue(value);
                                    selectOptions.add(bean);
                                }
                                // The filled option list is handed to the bean, and a fresh list
                                // is started so the next choice topic does not append to this one.
                                topicItem.setSelectOptionsList(selectOptions);
                                selectOptions = new ArrayList<>();
                            } else { //题干子项
                                JSONArray customListArray = JSON.parseArray(topicItemJSONObject.getString("customList")); //题目子项列表
                                if (customListArray != null && customListArray.size() > 0) {
                                    for (int j = 0; j < customListArray.size(); j++) {
                                        JSONObject customListObj = customListArray.getJSONObject(j);
                                        String subTitle = customListObj.getString("subTitle"); //子项题目标题
                                        String subType = customListObj.getString("subType"); //子题类型
                                        String subAnalysis = customListObj.getString("subAnalysis"); // 子题解析
                                        String subAnswer = customListObj.getString("subAnswer"); //子项题答案
                                        String subOpList = customListObj.getString("subOpList");//子项选项列表
                                        subItem.setSubTitle(subTitle);
                                        subItem.setSubAnalysis(subAnalysis);
                                        subItem.setSubType(subType);
                                        // subOpList is converted with Gson only when it looks like
                                        // a JSON array, meaning it contains "[". A parse error is
                                        // printed and leaves subOptions as the empty list from the
                                        // previous reset.
                                        if (!TextUtils.isEmpty(subOpList)) {
                                            try {
                                                if (subOpList.contains("[")) {
                                                    subOptions = new Gson().fromJson(subOpList, new SelectBeanListToken(this).getType());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // A subAnswer without "[" is stored as a plain string, the
                                        // fill-in case. With "[" it is read again as a JSON array
                                        // of key/value pairs into subAnswers. For example,
                                        // [{"key":"A","value":"x"}] yields one SelectBean with key
                                        // A.
                                        if (!TextUtils.isEmpty(subAnswer)) {
                                            try {
                                                if (!subAnswer.contains("[")) { //没有就是填空题解法
                                                    subItem.setSubAnswer(subAnswer);
                                                } else {
                                                    JSONArray array = customListObj.getJSONArray("subAnswer");
                                                    for (int k = 0; k < array.size(); k++) {
                                                        JSONObject answerObject = array.getJSONObject(k);
                                                        String key = answerObject.getString("key");
                                                        String value = answerObject.getString("value");
                                                        answerBean.setKey(key);
                                                        answerBean.setValue(value);
                                                        subAnswers.add(answerBean);
                                                        answerBean = new SelectBean();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Even when no options or answers were parsed, the
                                        // sub-item gets empty lists rather than null, because the
                                        // lists are reset after each sub-item.
                                        subItem.setSubOpList(subOptions);//子项选项设置
                                        subItem.setSubAnswers(subAnswers);
                                        subItems.add(subItem);
                                        subAnswers = new ArrayList<>();
                                        subItem = new MultiItem();
                                        answerBean = new SelectBean();
                                        tempBean = new SelectBean();
                                        subOptions = new ArrayList<>();
                                    }
                                }
                            }
                            // Every topic gets a customList. For "sc"/"mc" topics it is the empty
                            // list started after the previous topic.
                            topicItem.setCustomList(subItems);
                            topicList.add(topicItem);
                            topicItem = new SelectOptionsListBean();
                            subItems = new ArrayList<>();
                        }
                        questionModel.setTopicList(topicList);

                    }
                    // The adapter list is replaced in place and also handed to
                    // adapter.loadQuestions before notifying. The item view cache is sized to the
                    // topic count so every page stays built while swiping.
                    adapter.getData().clear();
                    adapter.getData().addAll(topicList);
                    adapter.loadQuestions(topicList);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    recyclerView.setItemViewCacheSize(topicList.size());
                    if (topicList == null || topicList.size() <= 0) {
                        llCommit.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                        empty.showEmpty();
                    } else {
                        // The counter starts from currentPosition, which is 0 on first load. With
                        // 7 topics and a server pageSize of 10 it reads "1/10".
                        tvNum.setText((currentPosition + 1) + "/" + pageSize);
                        tvNext.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);
                    }
                });
            }
        });
        // This line runs as soon as the request is queued, on the calling thread. The parsing
        // block is posted to the UI thread later, so when called from initView on the UI thread,
        // this clear happens before new topics are added.
        topicList.clear();
    }

    /**
     * Builds a new vertical list backed by BottomSheetAdapter on each call and shows it full size
     * in a fresh MyBottomSheetDialog.
     */
    private void showBottomSheet() {
        BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter(getSelf());
        RecyclerView recyclerViewSub = (RecyclerView) LayoutInflater.from(getSelf()).inflate(R.layout.recycler, null);
        recyclerViewSub.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        recyclerViewSub.setItemAnimator(new DefaultItemAnimator());
        recyclerViewSub.setLayoutManager(new LinearLayoutManager(getSelf(), LinearLayoutManager.VERTICAL, false));
        recyclerViewSub.setAdapter(bottomSheetAdapter);
        MyBottomSheetDialog dialog = new MyBottomSheetDialog(getSelf(), getSelf());
        dialog.setContentView(recyclerViewSub);
        dialog.show();
    }

    /**
     * Starts this screen for the knowledge point id, which preSetup then reads.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, StartPracticeActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    /**
     * Presenter callback that replaces the pages with the model's topics. The counter is reset to
     * page 1 over the pageSize from the last loadQuestions reply, which is still 0 if none has
     * arrived yet.
     */
    @Override
    public void showQuestion(QuestionModel questionModel) {
        if (null != questionModel) {
            adapter.getData().clear();
            adapter.getData().addAll(questionModel.getTopicList());
            adapter.notifyDataSetChanged();
            recyclerView.setItemViewCacheSize(questionModel.getTopicList().size());
            topicCount = questionModel.getTopicList().size();
            tvNum.setText("1/" + pageSize);
        }
    }

    @Override
    public void preSetup() {
        super.preSetup();
        // Reading the id in preSetup makes it available before initView calls loadQuestions, which
        // posts it as kpId.
        if (getIntent() != null) {
            knowledgePointId = getIntent().getStringExtra(EXTRA_ID);
        }
    }

    @Override
    public String getId() {
        return knowledgePointId;
    }

    @Override
    public void initView() {
        super.initView();
        loadQuestions();
        adapter = new StartQuestionAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only the latest answer and its page are kept. It is sent under the page the user leaves (by a
        // fling, next or commit) and cleared, so a page left blank sends "", as does a page reached
        // through the answer card or the previous button after answering another.
        adapter.setAnswerListener((answer, answerContent, position, kpId, id) -> {
            currentAnswer = answer;
            answerPosition = position;
        });
        adapter.setImageClickListener(new StartQuestionAdapter.OnImageClickListener() {

            @Override
            public void onImageClick(String url, int position) {
                imageDialog = new ImgDialog(getSelf(), url);
                dialogBuilder = new XPopup.Builder(getSelf());
                popupStyles = PopupAnimation.values();
                showImageDialog();
            }
        });
        // PagerSnapHelper moves at most one page per fling, so the snap target is the page being
        // entered. Its target is negative when no snap applies, and that case sends nothing.
        SnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // A snap to another page submits currentAnswer under the ids of the page being left.
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (adapter.getDataList() != null && adapter.getDataList().size() > 0
                        && targetSnapPosition >= 0 && targetSnapPosition != dragStartPosition) {
                    sendAnswer(dragStartPosition);
                }
                Log.d("PageSnap", "位置：" + targetSnapPosition);
                return targetSnapPosition;
            }
        };
        // 先清除已有的 fling 监听，否则 attachToRecyclerView 会抛出异常
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        // This listener supplies dragStartPosition for the snap helper and keeps the counter and
        // buttons in step with the scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The page on screen when a drag starts is the page that a fling leaves.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragStartPosition = layoutManager.findFirstVisibleItemPosition();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last page is detected when visible children plus the first visible position
                // reach the item count. For example, with 10 items, 1 child at position 9 gives 1
                // + 9 = 10, and mid-swipe 2 children at position 8 also give 10.
                visibleChildCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                tvNum.setText((currentPosition + 1) + "/" + pageSize);

                if (visibleChildCount + currentPosition >= totalItemCount) {
                    // On the last page currentPosition is set to 0 and the commit button replaces
                    // next. Because of that, the check below also hides the previous button there.
                    currentPosition = 0;
                    topicCount = 0;
                    tvNext.setVisibility(View.INVISIBLE);
                    tvCommit.setVisibility(View.VISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                }

                if (currentPosition == 0) {
                    tvOn.setVisibility(View.GONE);
                } else {
                    tvOn.setVisibility(View.VISIBLE);
                }
            }
        });
        tvCommit.setOnClickListener(v -> showCommitPopup());
        // The previous button does nothing on the first page. Otherwise it jumps back one page
        // without a fling, so the snap helper sends no answer.
        tvOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((currentPosition + 1) == 1) {//第1个
                    return;
                }
                recyclerView.scrollToPosition(currentPosition - 1);
            }
        });
        // Next sends the answer for the current page under that page's ids, then jumps forward one
        // page. It is ignored while no topics are loaded.
        tvNext.setOnClickListener(v -> {
            if (adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
                return;
            }
            sendAnswer(currentPosition);
            recyclerView.scrollToPosition(currentPosition + 1);
        });
        tvNum.setOnClickListener(v -> {

        });
        tvCommitPaper.setOnClickListener(v -> {

        });
        // The answer card either finishes the practice with its own result list or jumps to a
        // tapped page and closes. Both paths go through AnswerActivity with request code 1000, and
        // the screen then finishes.
        answerCard = new AnswerCardPopup(this);
        answerCard.setListener(new AnswerCardPopup.AnswerCardListener() {
            @Override
            public void onCommit(List<SelectOptionsListBean> results) {
                answerList = results;
                AnswerActivity.start(getSelf(), 1000, GsonUtils.fromObject(answerList));
                finish();
            }

            @Override
            public void onItemClick(int position) {
                recyclerView.scrollToPosition(position);
                answerCard.dismiss();
            }
        });
        // One CommitPopup instance is reused for every confirmation. answerList starts as the
        // adapter's own list, which the commit dialog serializes unless the answer card has
        // replaced it.
        confirmStyles = PopupAnimation.values();
        commitPopup = new CommitPopup(this);
        answerList = adapter.getDataList();
    }

    /** Sends currentAnswer under the ids of the page at position if given there, and clears it for the next page. */
    private void sendAnswer(int position) {
        // The ids come from the adapter's list at position, so position must be a valid index. The
        // callers check the list is non-empty or bound the index first.
        currentKpId = adapter.getDataList().get(position).getKpId();
        currentId = adapter.getDataList().get(position).getId();
        // The stored answer is sent only if it was given on this page. For example, with an answer
        // on page 2, leaving page 2 sends it; after jumping to page 5 and pressing next, page 5
        // sends "". Because currentAnswer is emptied, a second send from page 2 also sends "".
        getPresenter().submitKnowledgeAnswer(currentKpId, currentId, position == answerPosition ? currentAnswer : "");
        currentAnswer = "";
    }

    /**
     * Views of the commit dialog, assigned in CommitPopup.onCreate. unansweredCount is filled by
     * refreshResultText and set back to 0 when either dialog button is pressed.
     */
    private TextView titleView, contentView, okView, cancelView;
    private int unansweredCount;

    /**
     * An inner class, so its buttons can reach the pager, the adapter and sendAnswer of the
     * enclosing activity.
     */
    public class CommitPopup extends CenterPopupView {

        public CommitPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_commit_layout;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            titleView = findViewById(R.id.tvTitle);
            contentView = findViewById(R.id.tvContent);
            okView = findViewById(R.id.tvOk);
            okView.setText("马上提交");
            cancelView = findViewById(R.id.tvCancel);
            cancelView.setText("继续做题");
            cancelView.setOnClickListener(v -> {
                dismiss();
                unansweredCount = 0;
            });
            // Confirming closes the dialog, sends the answer of the page on screen, opens
            // AnswerActivity with the serialized answerList under code 1000 and finishes this
            // screen.
            okView.setOnClickListener(v -> {
                dismiss();
                unansweredCount = 0;
                // The page on screen sends its answer, as next does.
                int shown = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The bounds check skips sending when no item is laid out, which makes the first
                // visible position negative.
                if (shown >= 0 && shown < adapter.getDataList().size()) {
                    sendAnswer(shown);
                }
                AnswerActivity.start(getSelf(), 1000, GsonUtils.fromObject(answerList));
                finish();
            });
            refreshResultText();
        }

        /**
         * Only "mc" and "sc" topics with an empty myAnswer add to unansweredCount; other types
         * never do. For example, 5 topics with 3 choice questions, one of them blank, give a count
         * of 1 and the "not finished" message.
         */
        private void refreshResultText() {
            if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if (("mc".equals(adapter.getDataList().get(i).getTopicType()) || "sc".equals(adapter.getDataList().get(i).getTopicType())) && TextUtils.isEmpty(adapter.getDataList().get(i).getMyAnswer())) {
                        unansweredCount++;
                    }
                }
            }
            if (unansweredCount > 0) {
                titleView.setText("提交练习");
                contentView.setText("题目未完成，是否提交？");
            } else {
                titleView.setText("提交练习");
                contentView.setText("题目已经做完，是否提交？");
            }
        }
    }

    /**
     * A new builder is created for each showing, using the first animation in PopupAnimation's
     * list, with back press allowed to dismiss the dialog.
     */
    private void showCommitPopup() {
        new XPopup.Builder(this).popupAnimation(confirmStyles[0])
                .dismissOnBackPressed(Boolean.TRUE)
                .asCustom(commitPopup).show();
    }

    /**
     * Uses the builder and the new ImgDialog that onImageClick set up just before this call,
     * adding a shadowed background.
     */
    private void showImageDialog() {
        dialogBuilder.popupAnimation(popupStyles[0])
                .dismissOnBackPressed(Boolean.TRUE)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(imageDialog).show();
    }

    @Override
    public QuestionContract.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl();
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // The answer-card menu item is consumed but ignored while topicList is empty. Otherwise
        // the card gets the adapter's topics and the current counter text and toggles open against
        // the commit bar. Other items return false so they fall through.
        return item -> {
            if (item.getItemId() == R.id.datika) {
                if (topicList == null || topicList.size() <= 0) {
                    return true;
                }
                answerCard.setData(adapter.getDataList());
                answerCard.setNum(tvNum.getText().toString());
                answerCard.toggle(llCommit);
                return true;
            }
            return false;
        };
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_question;
    }

    @Override
    public void showResult(boolean success) {
    }

    @Override
    public int getMenuRes() {
        return R.menu.commit_practice;
    }

    @Override
    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    public String getToolbarTitle() {
        return "答题";
    }
}
