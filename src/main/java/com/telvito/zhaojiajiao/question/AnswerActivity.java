/*
 * Shows the answer sheet for a set of options passed in as JSON and links to the explanation
 * screen. start launches it for a result with the JSON under EXTRA_DATA; preSetup parses that into
 * options, and initView lists them with AnswerAdapter. Tapping a row opens ParsingActivity at that
 * row, tvLook opens it at the first item, and tvComplete closes this screen.
 */
package com.telvito.zhaojiajiao.question;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.model.SelectOptionsListBean;
import com.google.gson.reflect.TypeToken;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.adapter.AnswerAdapter;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import java.util.List;

public class AnswerActivity extends BaseToolbarActivity {

    public AnswerAdapter adapter;
    public List<SelectOptionsListBean> options;
    public String dataJson;
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_POSITION = "POSITION";

    @BindView(R.id.tvLook)
    public TextView tvLook;
    @BindView(R.id.tvComplete)
    public TextView tvComplete;
    @BindView(R.id.llBottom)
    public View llBottom;
    @BindView(R.id.answerRy)
    public RecyclerView recyclerView;

    public static void start(Activity activity, int requestCode, String models) {
        Intent intent = new Intent(activity, AnswerActivity.class);
        intent.putExtra(EXTRA_DATA, models);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    public int getNavigationIconRes() {
        return R.mipmap.ic_navi_back;
    }

    @Override
    public String getTitleText() {
        return "答案";
    }

    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            dataJson = getIntent().getStringExtra(EXTRA_DATA);
            // options stays null when there is no intent; initView passes it straight to
            // AnswerAdapter.
            options = GsonUtils.toList(dataJson, new TypeToken<List<SelectOptionsListBean>>() {
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new AnswerAdapter(options);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener((position, bean) -> {
            // The list is serialised back to JSON for ParsingActivity, which parses it again in
            // its own preSetup.
            ParsingActivity.start(getActivity(), GsonUtils.fromObject(options), position);
        });

        // Both this screen and ParsingActivity inflate activity_answer; only this one makes the
        // bottom bar visible.
        llBottom.setVisibility(View.VISIBLE);

        tvLook.setOnClickListener(view -> {
            ParsingActivity.start(getActivity(), GsonUtils.fromObject(options), 0);
        });

        tvComplete.setOnClickListener(view -> {
            finish();
        });
    }
}
