/*
 * Shows one practice record in a horizontal list through MyPracticeDetailAdapter. start puts the
 * model into the intent under EXTRA_MODEL. preSetup reads it back into the one-item list models,
 * and initView then builds the adapter on that list, so preSetup must run first. The commit row is
 * hidden, showQuestion and showResult do nothing, and getId hands the presenter practiceId.
 */
package com.telvito.zhaojiajiao.my.mypractice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.data.model.MyPracticeListModel;
import com.talrinex.data.model.QuestionModel;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.MyPracticeDetailAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarMvpActivity;
import com.telvito.zhaojiajiao.weight.RequestResultStatusView;

import app.question.QuestionContract;
import app.question.QuestionPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PracticeHistoryDetailActivity extends BaseToolbarMvpActivity<QuestionContract.QuestionView, QuestionContract.QuestionPresenter> implements QuestionContract.QuestionView {

    @BindView(R.id.questionRy)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_on)
    public TextView tvOn;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvCommitPaper)
    public View tvCommitPaper;
    @BindView(R.id.llCommit)
    public View llCommit;
    @BindView(R.id.empty)
    public RequestResultStatusView empty;
    @BindView(R.id.tvCommit)
    public TextView tvCommit;
    public static final String EXTRA_MODEL = "MODEL";
    public static final int REQUEST_CODE = 10000;
    public String practiceId;
    public MyPracticeListModel model;
    public MyPracticeDetailAdapter adapter;
    /**
     * Backs the adapter directly; preSetup puts the single passed-in record into it.
     */
    public List<MyPracticeListModel> models = new ArrayList<>();

    public static void start(Activity activity, MyPracticeListModel model) {
        Intent intent = new Intent(activity, PracticeHistoryDetailActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        activity.startActivity(intent);
    }

    @Override
    public void preSetup() {
        super.preSetup();
        // Without an intent, model stays null and the add below still puts a null entry into the
        // list.
        if (getIntent() != null) {
            model = (MyPracticeListModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        }
        models.add(model);
    }

    @Override
    public String getId() {
        return practiceId;
    }


    @Override
    public void initView() {
        super.initView();
        // The commit row stays hidden because this screen only shows a record and takes no answer.
        llCommit.setVisibility(View.GONE);
        adapter = new MyPracticeDetailAdapter(models);
        // Horizontal and not reversed, so the items run left to right.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_question;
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
    public String getToolbarTitle() {
        return "习题详情";
    }

    @Override
    public void showQuestion(QuestionModel model) {

    }

    @Override
    public void showResult(boolean isLast) {

    }
}
