/*
 * Edits the graduation record of a teacher profile: school, entry and graduation dates, education
 * level, major, certificate number and certificate photo. initView fills the form from the teacher
 * info JSON cached in preferences, loads the education options, and builds one date picker and one
 * option popup. onViewClick opens the pickers, and onPictureSelected uploads a picked photo and
 * keeps its returned path. The commit menu item checks every field, writes the values into the
 * cached model or a new one, sends it as JSON, and closes the screen once the server accepts it.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.TimeUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import app.member.MemberCallback;
import app.member.MemberManager;
import app.ui.popup.SelectPopup;
import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;
import com.tutor.core.upload.UploadCallback;
import com.tutor.core.upload.UploadManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 毕业院校
 */
public class UniversityActivity extends BaseToolbarActivity {

    @BindView(R.id.edt_university)
    EditText edtUniversity;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.edt_zhuanye)
    EditText edtZhuanye;
    @BindView(R.id.edt_bianhao)
    EditText edtBianhao;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;
    /**
     * Parsed from the cached preference JSON in initView. It is null when nothing is cached or
     * parsing fails, and then the commit builds a fresh model instead of editing this one in
     * place.
     */
    private LoginTeacherInfo teacherInfo;
    /**
     * Starts empty, so submitting is refused until stored info supplies an image or a picked file
     * is set. It holds the local file path while an upload runs, the returned path after
     * success and "" after a failure.
     */
    private String certificatePath = "";
    /**
     * One picker serves both date labels; pickingStartTime, set just before show, tells the
     * callback which label to fill.
     */
    private TimePickerView timePicker;
    private SelectPopup educationPicker;
    /**
     * Replaced only by a non-empty list from the study_history type load; otherwise it stays
     * empty.
     */
    private List<KeyValue> educationOptions = new ArrayList<>();
    /**
     * True when the start row opened the picker, false when the end row did.
     */
    private boolean pickingStartTime;
    /**
     * Value of the chosen education option, which is what the commit sends, while the label shows
     * the option's key. It stays null unless cached info or a selection supplies it.
     */
    private String studyHistory;

    /**
     * Only the first selected item is used. Its path goes into certificatePath before the upload
     * starts, so until a callback runs the field holds a local path; the loading dialog covers the
     * upload and is dismissed in both callbacks.
     */
    @Override
    public void onPictureSelected(List<LocalMedia> selectList) {
        super.onPictureSelected(selectList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)// Android Q 及以上需要使用AndroidQToPath的地址
            this.certificatePath = selectList.get(0).getAndroidQToPath();
        else this.certificatePath = selectList.get(0).getPath();
        showLoading();
        UploadManager.getInstance().upload(certificatePath, new UploadCallback() {
            @Override
            public void onError(String message) {
                dismissLoading();
                // The local path is not kept, so submitting asks for the picture again.
                certificatePath = "";
                showToast("" + message);
            }

            @Override
            public void onSuccess(String path) {
                dismissLoading();
                // The server path replaces the local one, so the commit sends the uploaded image's
                // path.
                certificatePath = path;
                Glide.with(getActivity()).load(path).into(ivCertificate);
            }
        });
    }

    /**
     * Must run before any click, because it creates educationPicker and timePicker, which
     * onViewClick uses.
     */
    @Override
    public void initView() {
        super.initView();
        // An empty string means nothing is cached; then every field stays blank and teacherInfo
        // stays null.
        final String json = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            teacherInfo = GsonUtils.toObject(json, LoginTeacherInfo.class);
            if (teacherInfo != null && teacherInfo.getTeacherInfo() != null) {
                TeacherInfoModel data = teacherInfo.getTeacherInfo();
                edtUniversity.setText(data.getGdSchool());
                tvStartTime.setText(data.getPutSchoolTime());
                tvEndTime.setText(data.getOutSchoolTime());
                tvEducation.setText(data.getStudyHistoryName());
                edtZhuanye.setText(data.getProfession());
                edtBianhao.setText(data.getGraduationCardNumber());
                Glide.with(getActivity()).load(data.getGraduationCardImg()).placeholder(R.mipmap.bg_biyezhengshu).into(ivCertificate);
                // Taking the stored image path lets the commit pass the photo check without
                // picking a new picture.
                certificatePath = data.getGraduationCardImg();
                studyHistory = data.getStudyHistory();
            }
        }
        // Loads the study_history option list. A failure or an empty list leaves the popup without
        // data and educationOptions empty.
        TypeManager.getInstance().loadTypes("study_history", new TypeCallback() {
            @Override
            public void onLoaded(List<KeyValue> list) {
                if (list != null && list.size() > 0) {
                    educationOptions = list;
                    educationPicker.setData(educationOptions);
                }
            }

            @Override
            public void onFailure() {
            }
        });
        educationPicker = new SelectPopup(this);
        // The label shows the key while studyHistory keeps the value, e.g. picking an item with
        // key K and value V shows K and later sends V.
        educationPicker.setListener(new SelectPopup.OnKeyValueSelectedListener() {
            @Override
            public void onItemSelected(KeyValue item) {
                tvEducation.setText(item.getKey());
                studyHistory = item.getValue();
            }
        });
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {

            // The picked Date is formatted into the same text form the labels hold, because the
            // comparisons below read the other date back from its label.
            String time = TimeUtils.DateToTime(date);

            // 入学时间
            String entranceTime = tvStartTime.getText().toString();
            // 毕业时间
            String graduationTime = tvEndTime.getText().toString();

            // 选择的是"开始时间"
            if (pickingStartTime) {
                // The order check runs only when the other date is already set, so either date may
                // be picked first.
                if (!TextUtils.isEmpty(graduationTime)) {
                    // 选择"入学时间" > "毕业时间"
                    if (TimeUtils.compareStartTime(time, graduationTime)) {
                        showToast("入学时间不能大于毕业时间");
                        return;
                    }
                }
                tvStartTime.setText(time);
            } else {
                // 选择的是"结束时间"
                if (!TextUtils.isEmpty(entranceTime)) {
                    // 选择"毕业时间" < "入学时间"
                    if (TimeUtils.compareEndTime(entranceTime, time)) {
                        showToast("毕业时间不能小于入学时间");
                        return;
                    }
                }
                tvEndTime.setText(time);
            }
        }).setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(getResources().getColor(R.color.white)).setSubCalSize(14).setGravity(Gravity.CENTER).isDialog(true).build();
    }

    /**
     * One handler for the three form rows and the certificate image;
     * UniversityActivity_ViewBinding routes each of these clicks here.
     */
    @OnClick({R.id.llStartTime, R.id.llEndTime, R.id.llXueLi, R.id.iv_certificate})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llXueLi:
                educationPicker.toggle(tvEducation);
                break;
            case R.id.llStartTime: //开始时间
                // The flag must be set before show so the shared picker callback writes to the
                // right label.
                pickingStartTime = true;
                timePicker.show();
                break;
            case R.id.llEndTime: //结束时间
                pickingStartTime = false;
                timePicker.show();
                break;
            case R.id.iv_certificate: //毕业证照片
                // The picked result comes back through onPictureSelected, which uploads it.
                openPictureSelector(1, true, 0, 0, 720, 1280);
                break;
        }
    }

    @Override
    public String getTitleText() {
        return "毕业院校";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_university;
    }

    @Override
    public int getMenuRes() {
        return R.menu.commit_menu;
    }

    /**
     * Sends the full model JSON under teacherInfoStr with the logged-in user id, tagged
     * TYPE_SCHOOL. Success closes the screen; failure only hides loading and leaves the form
     * filled, so the user can commit again.
     */
    private void submitTeacherInfo(String json) {
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("teacherInfoStr", json);
        map.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadTeacher(map, "TYPE_SCHOOL", new MemberCallback() {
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
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Checks run in on-screen order and stop at the first empty value with its own
                // toast, returning false; true is returned only after a submission has started.
                // Values are trimmed, so a field holding only spaces counts as empty.
                if (item.getItemId() == R.id.menu_commit) {
                    final String gdSchool = edtUniversity.getText().toString().trim();
                    final String start = tvStartTime.getText().toString().trim();
                    final String end = tvEndTime.getText().toString().trim();
                    final String education = tvEducation.getText().toString().trim();
                    final String zhuanye = edtZhuanye.getText().toString().trim();
                    final String zhengshuBianHao = edtBianhao.getText().toString().trim();
                    if (TextUtils.isEmpty(gdSchool)) {
                        showToast("请填写毕业院校");
                        return false;
                    }
                    if (TextUtils.isEmpty(start)) {
                        showToast("请选择开始时间");
                        return false;
                    }
                    if (TextUtils.isEmpty(end)) {
                        showToast("请选择毕业时间");
                        return false;
                    }
                    if (TextUtils.isEmpty(education)) {
                        showToast("请选择学历");
                        return false;
                    }
                    if (TextUtils.isEmpty(zhuanye)) {
                        showToast("请选择专业");
                        return false;
                    }
                    if (TextUtils.isEmpty(zhengshuBianHao)) {
                        showToast("请输入证书编号");
                        return false;
                    }
                    // Fails when there is no stored image and no upload has succeeded, which
                    // includes the case where a failed upload has reset the path.
                    if (TextUtils.isEmpty(certificatePath)) {
                        showToast("请上传毕业证照片");
                        return false;
                    }
                    // 有老师资料
                    if (teacherInfo != null && teacherInfo.getTeacherInfo() != null) {
                        teacherInfo.getTeacherInfo().setGdSchool(gdSchool);
                        teacherInfo.getTeacherInfo().setPutSchoolTime(start);
                        teacherInfo.getTeacherInfo().setOutSchoolTime(end);
                        teacherInfo.getTeacherInfo().setStudyHistory(studyHistory);
                        teacherInfo.getTeacherInfo().setProfession(zhuanye);
                        teacherInfo.getTeacherInfo().setGraduationCardNumber(zhengshuBianHao);
                        teacherInfo.getTeacherInfo().setGraduationCardImg(certificatePath);
                        final String json = new Gson().toJson(teacherInfo.getTeacherInfo());
                        submitTeacherInfo(json);
                    } else {
                        // With no cached model, a new one is built from only these seven values,
                        // in constructor order.
                        final String json = new Gson().toJson(new TeacherInfoModel(
                                gdSchool,
                                start,
                                end,
                                studyHistory,
                                zhuanye,
                                zhengshuBianHao,
                                certificatePath));
                        submitTeacherInfo(json);
                    }
                    return true;
                }
                return false;
            }
        };
    }
}
