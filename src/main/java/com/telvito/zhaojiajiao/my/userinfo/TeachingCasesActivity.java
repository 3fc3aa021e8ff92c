/*
 * Edits one teaching case, new or passed in, and submits it. start puts the case into the intent
 * as the serializable extra "bean"; initView reads it back, fills the title, the content and a
 * character count, and wires the submit button. A click validates both fields, copies the trimmed
 * text into the case, turns it into JSON with Gson and sends it with the user id through
 * MemberManager, closing the screen on success.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.model.LoginTeacherInfo.CaseInfo;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import app.member.MemberCallback;
import app.member.MemberManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class TeachingCasesActivity extends BaseToolbarActivity {

    @BindView(R.id.edt_content)
    public EditText edtContent;

    @BindView(R.id.edt_title)
    public EditText edtTitle;

    @BindView(R.id.inputNum)
    public TextView inputNum;


    /**
     * Null for a new case until the first valid submit creates one.
     */
    public CaseInfo caseInfo;

    /**
     * The case travels as a Serializable extra, so CaseInfo must stay serializable for initView's
     * cast to work.
     */
    public static void start(Activity context, CaseInfo item){
        Intent intent=new Intent(context,TeachingCasesActivity.class);
        intent.putExtra("bean",item);
        context.startActivity(intent);
    }

    /**
     * Sends the case JSON under "caseJson" and the user id under "uid" with type "TYPE_CASES".
     * Failure only hides loading and keeps the screen open.
     */
    private void submitCase(String json) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("caseJson", json);
        map.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadTeacher(map, "TYPE_CASES", new MemberCallback() {

            @Override
            public void onFailure() {
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                finish();
            }
        });
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_teaching_cases;
    }

    @Override
    public String getTitleText() {
        return "教学案例";
    }

    @Override
    public void initView() {
        super.initView();

        if (getIntent()!=null){
            caseInfo = (CaseInfo) getIntent().getSerializableExtra("bean");
            if (caseInfo!=null){
                edtContent.setText(caseInfo.getContent());
                edtTitle.setText(caseInfo.getTitle());
                if (!TextUtils.isEmpty(caseInfo.getContent())){
                    // The count is the content's length, e.g. "Hello" shows "5"; empty content
                    // leaves the layout text.
                    inputNum.setText(""+caseInfo.getContent().length());
                }
            }
        }

        // Starts disabled; the fields are filled above before the watchers are attached, so the
        // prefilled text does not enable the button.
        setRightEnabled(false);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An emptied field keeps the last count and leaves the button enabled; the click
                // checks below reject empty content.
                if (!TextUtils.isEmpty(editable.toString())) {
                    inputNum.setText(""+editable.toString().length());
                    setRightEnabled(true);
                }
            }
        });
        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    setRightEnabled(true);
                }
            }
        });
        getRightTextView().setOnClickListener(view -> {
            String title = edtTitle.getText().toString().trim();
            String content = edtContent.getText().toString().trim();

            if (TextUtils.isEmpty(title)){
                showToast("请填写标题");
                return;
            }
            if (TextUtils.isEmpty(content)){
                showToast("请输入案例内容");
                return;
            }
            // A passed-in case is reused, so every other field it carries is kept in the JSON.
            if (caseInfo==null){
                caseInfo=new CaseInfo();
            }
            caseInfo.setContent(content);
            caseInfo.setTitle(title);
            String json= new Gson().toJson(caseInfo);

            submitCase(json);
        });
    }

}
