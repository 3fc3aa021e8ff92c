/*
 * Edits one teaching-experience entry (unit name, unit type, start and end time, position and
 * description), then posts it as JSON. An entry passed in the starting intent fills the form and
 * is updated in place; without one, a new entry is built on submit. One shared time picker serves
 * both dates, with selectingStartTime telling its callback which field to fill, and each date is
 * checked against the other before it is shown. The activity is itself the text watcher for three
 * fields, and edits or picks enable the submit button, which starts disabled.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.util.TimeUtils;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import app.member.MemberCallback;
import app.member.MemberManager;
import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;
import app.ui.popup.SelectPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
教学经历
 */
public class TeachingExperienceActivity extends BaseToolbarActivity implements TextWatcher {

    @BindView(R.id.tv_work_type)
    public TextView tvWorkType; //单位类型

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime; //开始时间

    @BindView(R.id.tv_end_time)
    public TextView tvEndTime; //结束时间

    @BindView(R.id.edt_zhiwu)
    public EditText edtZhiwu; //职务

    @BindView(R.id.edt_content)
    public EditText edtContent; //描述

    @BindView(R.id.unitName)
    public EditText edtUnitName; //单位名称

    @BindView(R.id.inputNum)
    public TextView inputNum;

    public SelectPopup workTypePicker; //单位类型选择
    /**
     * Code of the chosen unit type; the submitted entry carries this code, while tvWorkType only
     * shows the label.
     */
    public String workTypeCode;

    public TimePickerView timePicker; //开始/结束时间选择

    /**
     * Set by onViewClick just before the time picker opens; true routes the picked date to the
     * start field, false to the end field.
     */
    public boolean selectingStartTime =false;
    /**
     * Entry being edited; stays null until submit when the screen was opened without one.
     */
    public LoginTeacherInfo.EducationInfo education;

    @Override
    public String getTitleText() {
        return "教学经历";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_teaching_experience;
    }

    @Override
    public void initView() {
        super.initView();
        workTypePicker = new SelectPopup(this);
        // Popup items are key/value pairs: the key is shown as the label and the value is kept as
        // the code to submit.
        workTypePicker.setListener(value -> {
            setRightEnabled(true);
            workTypeCode = value.getValue();
            tvWorkType.setText(value.getKey());
        });

        // A picked date is formatted, then compared only when the other field is non-empty. A
        // rejected date shows a toast, leaves the field unchanged and does not enable submit.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            String time = TimeUtils.DateToTime(date);
            String startTime = tvStartTime.getText().toString();
            String endTime = tvEndTime.getText().toString();
            if(selectingStartTime){
                if(!TextUtils.isEmpty(endTime)){
                    if(TimeUtils.compareStartTime(time,endTime)){
                        showToast("开始时间不能大于结束时间");
                        return;
                    }
                }
                tvStartTime.setText(time);
            }else{
                if(!TextUtils.isEmpty(startTime)){
                    if(TimeUtils.compareEndTime(startTime,time)){
                        showToast("结束时间不能小于开始时间");
                        return;
                    }
                }
                tvEndTime.setText(time);
            }
            setRightEnabled(true);
        }).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white)).setSubCalSize(14).setGravity(Gravity.CENTER).isDialog(true)
                .build();

        // Unit types load in the background; on failure or an empty list the popup is left without
        // options.
        TypeManager.getInstance().loadTypes("unit_type", new TypeCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onLoaded(List<KeyValue> list) {
                if (list != null && list.size() > 0) {
                    workTypePicker.setData(list);
                }
            }
        });

        // Pre-filling runs before the watchers are attached and before submit is disabled, so the
        // pre-filled text neither fires the watcher nor leaves submit enabled.
        loadEducation();
        setRightEnabled(false);
        getRightTextView().setVisibility(View.VISIBLE);
        getRightTextView().setText("提交");
        // All three fields share one watcher, so inputNum shows the length of whichever field last
        // changed to non-empty text.
        edtContent.addTextChangedListener(this);
        edtUnitName.addTextChangedListener(this);
        edtZhiwu.addTextChangedListener(this);

        getRightTextView().setOnClickListener(v -> {
            String unitType = tvWorkType.getText().toString().trim();
            String startTime = tvStartTime.getText().toString().trim();
            String endTime = tvEndTime.getText().toString().trim();
            String job = edtZhiwu.getText().toString().trim();
            String workContent = edtContent.getText().toString().trim();
            String unitName = edtUnitName.getText().toString().trim();
            // Checks run in screen order and stop at the first empty field; the type check reads
            // the shown label, not workTypeCode.
            if(TextUtils.isEmpty(unitName)){
                showToast("请输入单位名称");
                return;
            }
            if(TextUtils.isEmpty(unitType)){
                showToast("请选择单位类型");
                return;
            }
            if(TextUtils.isEmpty(startTime)){
                showToast("请选择开始时间");
                return;
            }
            if(TextUtils.isEmpty(endTime)){
                showToast("请选择毕业时间");
                return;
            }
            if(TextUtils.isEmpty(job)){
                showToast("请填写职务");
                return;
            }
            if(TextUtils.isEmpty(workContent)){
                showToast("请输入教学内容");
                return;
            }

            // Reuses the entry from the intent so an edit updates it; otherwise a new entry is
            // created.
            if(this.education==null){
                this.education = new LoginTeacherInfo.EducationInfo();
            }
            this.education.setUnitType(workTypeCode);
            this.education.setSartTime(startTime);
            this.education.setEndTime(endTime);
            this.education.setPosition(job);
            this.education.setWorkContent(workContent);
            this.education.setUnitName(unitName);
            // Gson serializes the whole entry, including any fields this screen does not touch.
            saveEducation(new Gson().toJson(this.education));
        });

    }

    private void loadEducation(){
        if(getIntent()!=null){
            // The "bean" extra is written by open(); a null bean or a missing extra leaves every
            // field empty.
            education = (LoginTeacherInfo.EducationInfo) getIntent().getSerializableExtra("bean");
            if(education!=null) {
                tvWorkType.setText(education.getUnitTypeName());
                workTypeCode = education.getUnitType();
                tvStartTime.setText(education.getSartTime());
                tvEndTime.setText(education.getEndTime());
                edtZhiwu.setText(education.getPosition());
                edtContent.setText(education.getWorkContent());
                edtUnitName.setText(education.getUnitName());
                // The counter is filled here because the setText calls above run before the
                // watcher is attached.
                if(!TextUtils.isEmpty(education.getWorkContent())){
                    inputNum.setText(""+education.getWorkContent().length());
                }
            }
        }
    }

    /**
     * Posts the entry JSON with the user id as an education update; success closes the screen, and
     * failure only removes the loading indicator.
     */
    private void saveEducation(String eduJson) {
        showLoading();
        Map<String, Object> options = new HashMap<>();
        options.put("eduJson", eduJson);
        options.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadTeacher(options, "TYPE_EDUCATION", new MemberCallback() {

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

    @OnClick({R.id.llType,R.id.llStartTime,R.id.llEndTime})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.llType:
                workTypePicker.toggle(tvWorkType);
                break;
            case R.id.llStartTime:
                // The flag must be set before show(), because the shared picker's callback reads
                // it on confirm.
                selectingStartTime = true;
                timePicker.show();
                break;
            case R.id.llEndTime:
                selectingStartTime = false;
                timePicker.show();
                break;
        }
    }

    /**
     * Starts the editor for an existing entry, carried as a Serializable extra under "bean".
     */
    public static void open(Activity activity,LoginTeacherInfo.EducationInfo bean) {
        Intent intent = new Intent(activity, TeachingExperienceActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text changes nothing, so clearing a field keeps the old count and the enabled
        // state.
        if (!TextUtils.isEmpty(s.toString())) {
            setRightEnabled(true);
            inputNum.setText(""+s.toString().length());
        }
    }
}
