/*
 * Loads one practice paper's questions and shows them one per page in a horizontal, page-snapping
 * list, then submits the user's answers through the presenter. The paper id comes in through the
 * launch intent and is read in preSetup; loadTopicList posts it with the logged-in uid,
 * Base64-decodes the reply and parses it with fastjson into SelectOptionsListBean topics that fill
 * StartQuestionAdapter. A scroll listener keeps the "n/total" counter and the previous, next and
 * commit buttons matched to the first visible page. The shared committing flag separates a submit
 * from a back-press exit: it picks the confirm dialog's wording, whether its OK button submits,
 * and whether showResult opens AnswerActivity before finishing.
 */
package com.telvito.zhaojiajiao.question;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Tt;
import com.talrinex.data.model.CommitAnswerModel;
import com.talrinex.data.model.MultiItem;
import com.talrinex.data.model.PaperModel;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.data.model.SelectBean;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.StartQuestionAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.weight.ImgDialog;
import com.telvito.zhaojiajiao.weight.MyBottomSheetDialog;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import app.question.QuestionListToken;
import app.question.QuestionContract;
import app.question.QuestionPresenterImpl;
import app.ui.popup.AnswerCardPopup;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QuestionActivity extends BaseToolbarMvpActivity<QuestionContract.QuestionView, QuestionContract.QuestionPresenter> implements QuestionContract.QuestionView {

    /**
     * Intent extra key for the paper id; launch writes it and preSetup reads it back.
     */
    public static final String EXTRA_ID = "id";
    public static final int REQUEST_CODE = 10000;

    @BindView(R.id.questionRy)
    public RecyclerView recyclerView;
    public StartQuestionAdapter adapter;
    public int pageIndex;
    /**
     * currentIndex is the adapter position of the first visible page, set by the scroll listener
     * and read by the previous and next buttons; questionCount is the topic count shown after the
     * slash in tvNum.
     */
    public int currentIndex, questionCount;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tv_on)
    public TextView tvOn;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    /**
     * Answer-card popup opened from the toolbar menu; its commit callback builds and submits
     * answers the same way the confirm dialog's OK button does.
     */
    public AnswerCardPopup answerSheet;
    /**
     * True when the confirm dialog was opened to submit (commit button or answer card), false when
     * opened by the back key; read by the dialog text, the OK button and showResult.
     */
    public boolean committing;
    /**
     * Views of CommitConfirmDialog, assigned in its onCreate each time a dialog is built.
     */
    public TextView dialogTitle, dialogContent, okButton, cancelButton;
    /**
     * unansweredCount is incremented in updateDialogText and set back to 0 only by the dialog's
     * cancel button and by showResult.
     */
    public int visibleCount, totalCount, unansweredCount;
    @BindView(R.id.llCommit)
    public View llCommit;
    @BindView(R.id.tvCommitPaper)
    public View tvCommitPaper;
    /**
     * Both arrays hold PopupAnimation.values() and only index 0 is ever used; dialogAnimations is
     * filled on the first image tap, popupAnimations at the end of initView.
     */
    public PopupAnimation[] dialogAnimations, popupAnimations;
    /**
     * getPaper stays null until a topic list load succeeds, and that null check gates both the
     * answer-card menu item and every submit.
     */
    public QuestionModel questionModel = new QuestionModel();
    public String paperId;
    public ImgDialog imgDialog = null;
    public XPopup.Builder popupBuilder;
    /**
     * After initView this points at the adapter's own data list, so showResult serialises the
     * adapter's current topics, answers included.
     */
    public List<SelectOptionsListBean> adapterData = new ArrayList<>();
    /**
     * Filled on each submit from the adapter's topics and cleared in showResult.
     */
    public List<CommitAnswerModel> commitAnswers = new ArrayList<>();

    /**
     * Starts the screen for one paper; the id travels in the EXTRA_ID extra.
     */
    public static void launch(Activity activity, String id) {
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    /**
     * paperId stays null if the intent carries no EXTRA_ID extra; loadTopicList posts whatever
     * value is here.
     */
    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            paperId = getIntent().getStringExtra(EXTRA_ID);
        }
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_question;
    }

    @Override
    public String getToolbarTitle() {
        return "答题";
    }

    @Override
    public QuestionContract.QuestionPresenter createPresenter() {
        return new QuestionPresenterImpl();
    }

    @Override
    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    public int getMenuRes() {
        return R.menu.commit_practice;
    }

    /**
     * Working objects for loadTopicList: each "current" object is filled, added to its list, then
     * replaced by a new instance, so the next iteration never overwrites an entry already added.
     */
    public SelectOptionsListBean currentOption = new SelectOptionsListBean();
    public List<SelectOptionsListBean> topicList = new ArrayList<>();
    public List<SelectBean> selectOptions = new ArrayList<>();
    public MultiItem currentSubItem = new MultiItem();
    public List<MultiItem> subItems = new ArrayList<>();
    public SelectBean currentSubAnswer = new SelectBean();
    public SelectBean spareBean = new SelectBean();
    public List<SelectBean> subAnswers = new ArrayList<>();
    public List<SelectBean> subOptions = new ArrayList<>();

    /**
     * 加载试题列表
     */
    private void loadTopicList() {
        // Posts paperId and uid as form fields to exam/topicList; the reply body is Base64 text
        // that decodes to JSON with statusCode, success and data holding paper and topicList.
        showLoading();
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("paperId", paperId)
                .add("uid", AppImpl.getInstance().getLoginUserId())
                .build();
        Request request = new Request.Builder().url(Config.sApiUrl + "exam/topicList")
                .post(requestBody)
                .build();
        // OkHttp runs these callbacks on a background thread, so every view change is wrapped in
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Appending "" makes a null exception message show as the text "null" instead of
                // handing null to the toast.
                runOnUiThread(() -> {
                    hideLoading();
                    Tt.show(getSelf(), e.getMessage() + "");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                // An empty body, or one that decodes to no bytes or to empty text, returns here
                // without refreshing the list.
                String responseStr = response.body().string();
                if (TextUtils.isEmpty(responseStr)) {
                    return;
                }
                byte[] decode = Base64.decode(responseStr);
                if (decode == null || decode.length <= 0) {
                    return;
                }
                // The decoded bytes become a String using the platform default charset.
                String result = new String(Base64.decode(responseStr));
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Logs the raw Base64 text, not the decoded JSON.
                Log.i("response==", "response==" + responseStr);
                // All parsing and list building happen on the UI thread, inside this posted block.
                runOnUiThread(() -> {
                    JSONObject dataObject = JSON.parseObject(result);
                    int statusCode = dataObject.getInteger("statusCode");
                    boolean success = dataObject.getBoolean("success");
                    // Topics are built only when success is true and statusCode is 1; otherwise
                    // topicList keeps its current contents and the adapter is still refreshed from
                    // it below.
                    if (success && statusCode == 1) {
                        JSONObject responseData = dataObject.getJSONObject("data");
                        PaperModel paperInfo = responseData.getObject("paper", PaperModel.class);
                        String topicListJson = responseData.getString("topicList");
                        JSONArray topicListArr = JSON.parseArray(topicListJson);

                        // For each topic the common fields go into currentOption; the "sc" and
                        // "mc" types read selectOptionsList as key/value SelectBeans, and every
                        // other type reads customList as sub-items.
                        for (int k = 0; k < topicListArr.size(); k++) {
                            JSONObject topicObject = topicListArr.getJSONObject(k);
                            String id = topicObject.getString("id");
                            String subjectTitle = topicObject.getString("title");
                            String score = topicObject.getString("score");
                            String topicType = topicObject.getString("topicType");
                            String answer = topicObject.getString("answer");
                            String parse = topicObject.getString("analysis");
                            currentOption.setId(id);
                            currentOption.setSubjectTitle(subjectTitle);
                            currentOption.setScore(score);
                            currentOption.setTopicType(topicType);
                            currentOption.setAnswer(answer);
                            currentOption.setParse(parse);
                            if ("sc".equals(topicType) || "mc".equals(topicType)) {
                                //选择或者多选
                                String selectOptionsJson = topicObject.getString("selectOptionsList");
                                JSONArray selectOptionsList = JSON.parseArray(selectOptionsJson);
                                for (int i = 0; i < selectOptionsList.size(); i++) {
                                    JSONObject optionObject = selectOptionsList.getJSONObject(i);
                                    String key = optionObject.getString("key");
                                    String value = optionObject.getString("value");
                                    SelectBean selectBean = new SelectBean();
                                    selectBean.setKey(key);
                                    selectBean.setValue(value);
                                    selectOptions.add(selectBean);
                                }
                                currentOption.setSelectOptionsList(selectOptions);
                                // A fresh list keeps the next topic from sharing the list just
                                // given to currentOption.
                                selectOptions = new ArrayList<>();
                            } else {
                                String customList = topicObject.getString("customList");
                                JSONArray customTypeList = JSON.parseArray(customList);
                                // When customList is missing or empty the topic gets an empty
                                // sub-item list.
                                if (customTypeList != null && customTypeList.size() > 0) {
                                    for (int i = 0; i < customTypeList.size(); i++) {
                                        JSONObject subObject = customTypeList.getJSONObject(i);
                                        String subTitle = subObject.getString("subTitle");
                                        String subType = subObject.getString("subType");
                                        String subAnalysis = subObject.getString("subAnalysis");
                                        String subAnswer = subObject.getString("subAnswer");
                                        String subOpList = subObject.getString("subOpList");
                                        currentSubItem.setSubTitle(subTitle);
                                        currentSubItem.setSubAnalysis(subAnalysis);
                                        currentSubItem.setSubType(subType);
                                        if (!TextUtils.isEmpty(subOpList)) {
                                            try {
                                                // Gson parses subOpList only when it contains "[",
                                                // with the element type taken from
                                                // QuestionListToken; on failure the stack trace is
                                                // printed and subOptions stays the empty list.
                                                if (subOpList.contains("[")) {
                                                    Gson jsonParser = new Gson();
                                                    Type type = new QuestionListToken(this).getType();
                                                    subOptions = jsonParser.fromJson(subOpList, type);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        if (!TextUtils.isEmpty(subAnswer)) {
                                            try {
                                                // A subAnswer with no "[" is kept whole, e.g. "A"
                                                // goes to setSubAnswer("A"); otherwise it is re-read
                                                // as an array, so [{"key":"A","value":"x"}] adds one
                                                // SelectBean to subAnswers.
                                                if (!subAnswer.contains("[")) {
                                                    currentSubItem.setSubAnswer(subAnswer);
                                                } else {
                                                    JSONArray array = subObject.getJSONArray("subAnswer");
                                                    for (int x = 0; x < array.size(); x++) {
                                                        JSONObject answerObject = array.getJSONObject(x);
                                                        String key = answerObject.getString("key");
                                                        String value = answerObject.getString("value");
                                                        currentSubAnswer.setKey(key);
                                                        currentSubAnswer.setValue(value);
                                                        subAnswers.add(currentSubAnswer);
                                                        currentSubAnswer = new SelectBean();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The sub-item takes the current option and answer lists,
                                        // then every working object is replaced so the next
                                        // sub-item starts empty.
                                        currentSubItem.setSubOpList(subOptions);
                                        currentSubItem.setSubAnswers(subAnswers);
                                        subItems.add(currentSubItem);
                                        subAnswers = new ArrayList<>();
                                        currentSubItem = new MultiItem();
                                        currentSubAnswer = new SelectBean();
                                        spareBean = new SelectBean();
                                        subOptions = new ArrayList<>();
                                    }
                                }

                            }
                            // Every topic gets a custom list, including choice topics, for which
                            // it is empty.
                            currentOption.setCustomList(subItems);
                            topicList.add(currentOption);
                            currentOption = new SelectOptionsListBean();
                            subItems = new ArrayList<>();
                        }
                        // questionModel is filled only on the success path, so after a failed
                        // reply getPaper is still null.
                        questionModel.setPaper(paperInfo);
                        questionModel.setTopicList(topicList);
                    }
                    // The adapter receives topicList twice, once in its data list and once through
                    // loadQuestions, and then redraws.
                    adapter.getData().clear();
                    adapter.getData().addAll(topicList);
                    adapter.loadQuestions(topicList);
                    adapter.notifyDataSetChanged();
                    // The view cache is sized to the whole list, so the views of every page
                    // already visited are kept rather than rebound.
                    recyclerView.setItemViewCacheSize(topicList.size());
                    questionCount = topicList.size();
                    tvNum.setText("1" + "/" + questionCount);
                });
            }
        });
    }

    /**
     * Presenter-driven version of the refresh at the end of loadTopicList, without loadQuestions;
     * a null model is ignored.
     */
    @Override
    public void showQuestion(QuestionModel questionModel) {
        if (null != questionModel) {
            adapter.getData().clear();
            adapter.getData().addAll(questionModel.getTopicList());
            adapter.notifyDataSetChanged();
            recyclerView.setItemViewCacheSize(questionModel.getTopicList().size());
            questionCount = questionModel.getTopicList().size();
            tvNum.setText("1" + "/" + questionCount);
        }
    }

    /**
     * Hands the paper id from preSetup to the presenter.
     */
    @Override
    public String getId() {
        return paperId;
    }

    /**
     * loadTopicList only enqueues the request and returns; its reply later writes into adapter,
     * which the next lines create.
     */
    @Override
    public void initView() {
        super.initView();
        loadTopicList();
        adapter = new StartQuestionAdapter(new ArrayList<>());
        // Horizontal layout plus PagerSnapHelper makes each question fill one snapped page.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setAnswerListener((answer, answerContent, position, kpId, id) -> {
        });

        // Each image tap builds a new ImgDialog and a new popup builder, which showImagePopup then
        // needs.
        adapter.setImageClickListener(new StartQuestionAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(String imgUrl, int position) {
                imgDialog = new ImgDialog(getSelf(), imgUrl);
                popupBuilder = new XPopup.Builder(getSelf());
                dialogAnimations = PopupAnimation.values();
                showImagePopup();
            }
        });
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last page counts as reached when the visible children plus the first visible
                // position reach the item count: with 10 items, first visible 9 and 1 child, 1 + 9
                // >= 10 shows commit instead of next. Mid-swipe two children are visible, so at
                // first visible 8 it is already 2 + 8 >= 10.
                visibleCount = layoutManager.getChildCount();
                totalCount = layoutManager.getItemCount();
                currentIndex = layoutManager.findFirstVisibleItemPosition();
                tvNum.setText("" + (currentIndex + 1) + "/" + questionCount);
                if (visibleCount + currentIndex >= totalCount) {
                    tvNext.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);
                }

                // Previous is hidden only on the first page.
                if (currentIndex == 0) {
                    tvOn.setVisibility(View.GONE);
                } else {
                    tvOn.setVisibility(View.VISIBLE);
                }
            }
        });

        // questionNumber equals 1 on the first page, where there is no previous question to scroll
        // to.
        tvOn.setOnClickListener(v -> {
            int questionNumber = currentIndex + 1;
            if (questionNumber != 1) {
                recyclerView.scrollToPosition(currentIndex - 1);
            }
        });

        // Moves to the following page; the button is hidden once the last page is reached.
        tvNext.setOnClickListener(v -> recyclerView.scrollToPosition(currentIndex + 1));

        // Opens the dialog in submit mode.
        tvCommit.setOnClickListener(v -> {
            committing = true;
            showConfirmDialog();
        });

        tvCommitPaper.setOnClickListener(v -> {
        });

        answerSheet = new AnswerCardPopup(this);
        answerSheet.setListener(new AnswerCardPopup.AnswerCardListener() {
            @Override
            public void onCommit(List<SelectOptionsListBean> results) {
                // The results argument is not read; answers come from adapter.getDataList() and
                // are appended to commitAnswers, and nothing is sent until a paper has loaded.
                committing = true;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    CommitAnswerModel answerModel = new CommitAnswerModel(adapter.getDataList().get(i).getId(), adapter.getDataList().get(i).getMyAnswer());
                    commitAnswers.add(answerModel);
                }
                if (questionModel != null && questionModel.getPaper() != null) {
                    getPresenter().submitPaperAnswer(questionModel.getPaper().getId(), questionModel.getPaper().getPaperTitle(), GsonUtils.fromObject(commitAnswers));
                }

            }

            // Jumps straight to the tapped question and closes the card.
            @Override
            public void onItemClick(int position) {
                recyclerView.scrollToPosition(position);
                answerSheet.dismiss();
            }
        });

        popupAnimations = PopupAnimation.values();

        // Clears the initial empty list, then rebinds the field to the adapter's list so later
        // reads follow the adapter.
        adapterData.clear();
        adapterData = adapter.getDataList();
    }

    /**
     * Flips the R.id.scoll bottom sheet between expanded and collapsed; any state other than
     * expanded, such as hidden or dragging, leads to expanded.
     */
    private void toggleBottomSheet() {
        BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(getSelf().findViewById(R.id.scoll));
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return item -> {
            // getPaper is set only after a successful topic list load; until then the answer card
            // is not opened, and the click still counts as handled.
            if (item.getItemId() == R.id.datika) {
                if (questionModel.getPaper() == null) {
                    return true;
                }
                // The card gets the adapter's topics, the current counter text and the paper
                // title, and toggles anchored to llCommit.
                answerSheet.setData(adapter.getDataList());
                answerSheet.setNum(tvNum.getText().toString());
                answerSheet.setTitle(questionModel.getPaper().getPaperTitle());
                answerSheet.toggle(llCommit);
                return true;
            }
            // Other menu items are not consumed here.
            return false;
        };
    }

    /**
     * The layout is inflated with a null parent, so its layout params are set by hand before it
     * goes into MyBottomSheetDialog as a vertical list.
     */
    private void showAnswerCardSheet() {
        BottomSheetAdapter bottomSheetAdapter = new BottomSheetAdapter(getSelf());
        RecyclerView bottomSheetView = (RecyclerView) LayoutInflater.from(getSelf()).inflate(R.layout.recycler, null);
        bottomSheetView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        bottomSheetView.setItemAnimator(new DefaultItemAnimator());
        bottomSheetView.setLayoutManager(new LinearLayoutManager(getSelf(), RecyclerView.VERTICAL, false));
        bottomSheetView.setAdapter(bottomSheetAdapter);
        MyBottomSheetDialog bottomSheetDialog = new MyBottomSheetDialog(getSelf(), getSelf());
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * super is not called, so the back key only opens the dialog in exit mode; leaving happens
     * through its OK button.
     */
    @Override
    public void onBackPressed() {
        committing = false;
        showConfirmDialog();
    }

    /**
     * Called once the submit finishes; isOk is not read, so AnswerActivity opens whenever
     * committing is set, with request code 1000 and the serialised adapter data, and the screen
     * finishes in both cases.
     */
    @Override
    public void showResult(boolean isOk) {
        commitAnswers.clear();
        unansweredCount = 0;
        if (committing) {
            AnswerActivity.start(getSelf(), 1000, GsonUtils.fromObject(adapterData));
        }
        finish();
    }

    /**
     * Inner class, so it writes the activity's dialog view fields and reads committing, adapter
     * and questionModel directly.
     */
    public class CommitConfirmDialog extends CenterPopupView {

        public CommitConfirmDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_commit_layout;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            dialogTitle = findViewById(R.id.tvTitle);
            dialogContent = findViewById(R.id.tvContent);
            okButton = findViewById(R.id.tvOk);
            cancelButton = findViewById(R.id.tvCancel);

            // Resetting the count here lets the next dialog recount from zero.
            cancelButton.setOnClickListener(view -> {
                dismiss();
                unansweredCount = 0;
            });

            // Submits only in submit mode; dismiss and finish run either way, so in exit mode OK
            // leaves without saving.
            okButton.setOnClickListener(v -> {
                if (committing) {
                    for (int i = 0; i < adapter.getDataList().size(); i++) {
                        CommitAnswerModel answerModel = new CommitAnswerModel(adapter.getDataList().get(i).getId(), adapter.getDataList().get(i).getMyAnswer());
                        commitAnswers.add(answerModel);
                    }
                    if (questionModel != null && questionModel.getPaper() != null) {
                        getPresenter().submitPaperAnswer(questionModel.getPaper().getId(), questionModel.getPaper().getPaperTitle(), GsonUtils.fromObject(commitAnswers));
                    }
                }
                dismiss();
                finish();
            });
            // Must run after the findViewById calls above, because it writes into those views.
            updateDialogText();
        }

        /**
         * Counts only "mc" and "sc" topics with an empty getMyAnswer; other types never count.
         * Example: 5 topics, 3 of them choice, with 1 choice left blank, gives a count of 1 and
         * the "还有题目没有做完" wording.
         */
        private void updateDialogText() {
            if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    if ("mc".equals(adapter.getDataList().get(i).getTopicType()) || "sc".equals(adapter.getDataList().get(i).getTopicType())) {
                        if (TextUtils.isEmpty(adapter.getDataList().get(i).getMyAnswer())) {
                            unansweredCount++;
                        }
                    }
                }
            }
            if (committing) {
                if (unansweredCount > 0) {
                    dialogTitle.setText("温馨提示");
                    dialogContent.setText("还有题目没有做完，是否提交？");
                } else {
                    dialogTitle.setText("测试完成");
                    dialogContent.setText("题目已经做完，是否提交？");
                }
                okButton.setText("提交");
            } else {
                dialogTitle.setText("退出答题？");
                dialogContent.setText("试题记录不会被保存");
                okButton.setText("确定");
            }
        }
    }

    /**
     * 提交或退出确认
     */
    private void showConfirmDialog() {
        // A new dialog is built for each call, so its onCreate reruns and counts unanswered topics
        // again; the back key dismisses it.
        new XPopup.Builder(this)
                .popupAnimation(popupAnimations[0])
                .dismissOnBackPressed(Boolean.TRUE)
                .asCustom(new CommitConfirmDialog(this))
                .show();
    }

    /**
     * Needs popupBuilder, imgDialog and dialogAnimations, which the image click listener sets just
     * before calling this.
     */
    private void showImagePopup() {
        popupBuilder.popupAnimation(dialogAnimations[0])
                .dismissOnBackPressed(Boolean.TRUE)
                .hasShadowBg(Boolean.TRUE)
                .asCustom(imgDialog)
                .show();
    }

}
