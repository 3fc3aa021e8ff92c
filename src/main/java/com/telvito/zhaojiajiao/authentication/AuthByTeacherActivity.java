/*
 * Collects the teacher-qualification credential: a title, a start-of-teaching date and a
 * certificate picture, then submits the updated profile. initView loads the profile cached in
 * preferences and, through fillForm, prefills all three fields, including imagePath. Picking a
 * picture uploads it at once, and the callback stores the returned URL in imagePath. The commit
 * button checks the fields and sends the whole profile as JSON. imagePath is the one shared slot
 * for the picture across these steps.
 */
package com.telvito.zhaojiajiao.authentication;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.TimeUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;

import com.tutor.core.upload.UploadCallback;
import com.tutor.core.upload.UploadManager;
import app.member.MemberCallback;
import app.member.MemberManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交认证信息
 */
public class AuthByTeacherActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_teachj_grade)
    public EditText tvTeachGrade; // 职称

    @BindView(R.id.ivTeacherImg)
    public ImageView ivTeacherImg;
    @BindView(R.id.commitView)
    public TextView commitView;
    @BindView(R.id.tv_start_time)
    public TextView tvTime;
    @BindView(R.id.llTime)
    public View llTime;

    public TimePickerView timePicker;
    public TeacherInfoModel teacherInfo;
    /**
     * It holds the cached certificate URL, a just-picked local path, or an uploaded URL. It is
     * null when no profile was cached.
     */
    public String imagePath;

    @Override
    public String getTitleText() {
        return "教师资格认证";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_auth_teacher;
    }

    public String remarkText;

    /**
     * Only the first selected item is read, so the list must not be empty. The path is chosen by
     * API level, as on the student screen, and uploaded right away.
     */
    @Override
    public void onPictureSelected(List<LocalMedia> medias) {
        super.onPictureSelected(medias);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imagePath = medias.get(0).getAndroidQToPath();
        } else {
            imagePath = medias.get(0).getPath();
        }

        uploadImage();
    }

    /**
     * With no usable cached profile an empty model is used and fillForm is skipped. The form then
     * starts blank and imagePath stays null until a picture is picked.
     */
    @Override
    public void initView() {
        super.initView();

        String teacherInfoStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO","");
        if (!TextUtils.isEmpty(teacherInfoStr)) {
            LoginTeacherInfo loginTeacherInfo = GsonUtils.toObject(teacherInfoStr, LoginTeacherInfo.class);
            if (loginTeacherInfo != null && loginTeacherInfo.getTeacherInfo() != null) {
                teacherInfo = loginTeacherInfo.getTeacherInfo();
                fillForm();
            }else{
                teacherInfo = new TeacherInfoModel();
            }
        }else{
            teacherInfo = new TeacherInfoModel();
        }

        ivTeacherImg.setOnClickListener(v -> {
            openPictureSelector(1, true, 0, 0, 720, 1280);
        });

        // Checks run in a fixed order: title, then time, then picture. The first gap shows a toast
        // and stops.
        commitView.setOnClickListener(v -> {
            String grade = tvTeachGrade.getText().toString().trim();
            if (TextUtils.isEmpty(grade)) {
                showToast("请填写职称");
                return;
            }

            String time = tvTime.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                showToast("请选择任教时间");
                return;
            }

            if (TextUtils.isEmpty(imagePath)) {
                showToast("请先上传教师资格证");
                return;
            }
            // Only the time, title and certificate fields change. The rest of the cached profile
            // is sent as it was.
            teacherInfo.setInTeacherTime(time);
            teacherInfo.setRankTitle(grade);
            // imagePath holds the uploaded URL after a successful upload, or the cached value. A
            // failed upload clears it, so the check above asks for the picture again.
            teacherInfo.setTeacherCardImg(imagePath);
            submitTeacherInfo(GsonUtils.fromObject(teacherInfo));
        });

        initTimePicker();

        llTime.setOnClickListener(v -> {
            timePicker.show();
        });
    }

    /**
     * Copies the cached certificate URL into imagePath as well as the view, so a returning user
     * can commit without picking a new picture.
     */
    private void fillForm() {
        imagePath = teacherInfo.getTeacherCardImg();
        tvTeachGrade.setText(teacherInfo.getRankTitle());
        tvTime.setText(teacherInfo.getInTeacherTime());
        loadImage(teacherInfo.getTeacherCardImg(),ivTeacherImg, R.mipmap.bg_teacher_normal);
    }

    /**
     * Sends the profile with the logged-in user id under TYPE_PERSONAL. It closes the screen only
     * on success and leaves the form open after a failure.
     */
    private void submitTeacherInfo(String info) {

        showLoading();

        Map<String,Object> params = new HashMap<>();
        params.put("teacherInfoStr", info);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadMember(params, "TYPE_PERSONAL",new MemberCallback() {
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

    private void uploadImage() {
        // The loading view covers the whole upload and is hidden in both callbacks.
        showLoading();
        UploadManager.getInstance().uploadFile(imagePath, new UploadCallback() {
            @Override
            public void onFailure(String err) {
                dismissLoading();
                imagePath = "";
                showToast(err);
            }

            @Override
            public void onSuccess(String imageUrl) {
                dismissLoading();
                imagePath = imageUrl;
                loadImage(imageUrl,ivTeacherImg, R.mipmap.bg_teacher_normal);
            }
        });
    }

    private void initTimePicker() {
        // Works the same way as the student screen's picker. A date flagged by compareStartTime
        // against today keeps the old label, and an empty string clears it.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            String timeString = TimeUtils.DateToTime(date);
            if (!TextUtils.isEmpty(timeString)) {
                boolean isBefore = TimeUtils.compareStartTime(timeString, TimeUtils.getTodayTime());
                if (isBefore) {
                    showToast("任教时间不能大于今天时间");
                    return;
                }
            }

            tvTime.setText(timeString);
            setRightEnabled(true);
        })
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setSubCalSize(14)
                .setGravity(Gravity.CENTER)
                .isDialog(true)
                .build();
    }

    /**
     * Both callers pass ivTeacherImg with the teacher placeholder.
     */
    private void loadImage(String url, ImageView imageView, @DrawableRes int defaultIcon) {
        Glide.with(this).load(url).placeholder(defaultIcon).into(imageView);
    }
}
