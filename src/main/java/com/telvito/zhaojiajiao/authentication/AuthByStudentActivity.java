/*
 * Collects one credential for the teacher profile, chosen by a type string passed in the launching
 * intent: a student card, an organisation licence or a graduation certificate. preSetup reads the
 * type. initView loads the profile cached in preferences and fills the form. A picked picture goes
 * from onPictureSelected to uploadImage, whose callback swaps the local path for the returned URL.
 * The commit button checks the fields and sends the whole profile as JSON through
 * submitTeacherInfo. The type, the profile object and the image path fields are shared by all of
 * these steps.
 */
package com.telvito.zhaojiajiao.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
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
 * 学生
 * 机构
 * 学历
 *
 */
public class AuthByStudentActivity extends BaseToolbarActivity {

    /**
     * authTypeKey names the intent extra. The other three strings are the values it may carry, and
     * every branch in this class compares authType against them with equals.
     */
    public static String authQualificationKey = "AUTH_QUALIFICATION";
    public static String authTypeKey = "AUTH_TYPE";

    public static String authStudentKey = "AUTH_STUDENT";
    public static String authMechanismKey = "AUTH_MECHANISM";

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tvKey)
    public TextView tvKey;
    @BindView(R.id.edt_number)
    public EditText edtNumber;
    @BindView(R.id.ivContent)
    public ImageView ivContent;
    @BindView(R.id.commitView)
    public TextView commitView;
    @BindView(R.id.tvImgType)
    public TextView tvImgType;
    @BindView(R.id.tv_start_time)
    public TextView tvTime;
    @BindView(R.id.llTime)
    public View llTime;

    /**
     * Built once in initView by initTimePicker and only shown by the llTime click handler.
     */
    public TimePickerView timePicker;
    public TeacherInfoModel teacherInfo;
    public String authType;
    /**
     * The single path the commit check looks at. It is set to the local file when a picture is
     * picked and set to an empty string when an upload fails. It is never filled from the cached
     * profile, so each visit needs a newly picked picture before commit passes.
     */
    public String imagePath;
    /**
     * Per-type holders that take the local path on pick and the uploaded URL on success. The
     * student type uses studentImagePath, and both other types use licenseImagePath, which is also
     * what commit writes for them.
     */
    public String studentImagePath;
    public String licenseImagePath;


    @Override
    public String getTitleText() {
        // Any type other than student or qualification, including the mechanism key, gets the
        // organisation title. A null authType makes equals throw.
        if (authType.equals(authStudentKey)) {
            return "学生认证";
        } else if (authType.equals(authQualificationKey)) {
            return "学历认证";
        }
        return "机构认证";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_auth_student;
    }

    /**
     * The type passed here should be one of the three key values, because every later branch reads
     * it from this extra.
     */
    public static void start(Activity activity, String authType) {
        Intent intent = new Intent(activity, AuthByStudentActivity.class);
        intent.putExtra(authTypeKey, authType);
        activity.startActivity(intent);
    }

    public String remarkText;

    /**
     * Without the extra, authType stays null and the equals calls in this class would throw
     * NullPointerException.
     */
    @Override
    public void preSetup() {
        super.preSetup();
        if (getIntent() != null) {
            authType = getIntent().getStringExtra(authTypeKey);
        }
    }

    /**
     * Only the first selected item is read, so the list must not be empty. From API 29 the path
     * comes from getAndroidQToPath, below that from getPath. imagePath mirrors the per-type holder
     * for the commit check.
     */
    @Override
    public void onPictureSelected(List<LocalMedia> medias) {
        super.onPictureSelected(medias);
        if (authType.equals(authStudentKey)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                studentImagePath = medias.get(0).getAndroidQToPath();
            } else {
                studentImagePath = medias.get(0).getPath();
            }
            imagePath = studentImagePath;

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                licenseImagePath = medias.get(0).getAndroidQToPath();
            } else {
                licenseImagePath = medias.get(0).getPath();
            }
            imagePath = licenseImagePath;

        }

        // The upload starts at once. Its callback replaces the local path with the returned URL.
        uploadImage();
    }

    /**
     * Reads the profile cached as JSON under PREFERENCE_TEACHER_INFO. If the string is empty,
     * fails to parse or has no inner teacher info, an empty TeacherInfoModel is used and the
     * labels and time keep their layout defaults. Either way teacherInfo is non-null before the
     * commit handler uses its setters.
     */
    @Override
    public void initView() {
        super.initView();


        String teacherInfoStr = PreferencesRepository.getDefaultInstance().getString("PREFERENCE_TEACHER_INFO","");
        if (!TextUtils.isEmpty(teacherInfoStr)) {
            LoginTeacherInfo loginTeacherInfo = GsonUtils.toObject(teacherInfoStr, LoginTeacherInfo.class);
            if (loginTeacherInfo != null && loginTeacherInfo.getTeacherInfo() != null) {

                teacherInfo = loginTeacherInfo.getTeacherInfo();
                tvTime.setText(teacherInfo.getInTeacherTime());
                // The student and mechanism types prefill the number field and the picture from
                // the cached profile. The qualification type only sets its labels and leaves the
                // field empty.
                if (authType.equals(authStudentKey)) {
                    tvTitle.setText("在校生认证");
                    tvDesc.setText("请务必保证上传真实有效的信息");
                    tvKey.setText("证件号码");
                    tvImgType.setText("学生证上传");
                    edtNumber.setText(teacherInfo.getStudentNo());
                    loadImage(teacherInfo.getStudentImg(), R.mipmap.bg_student_normal);
                    // The student number accepts digits only. The organisation name below accepts
                    // free text.
                    edtNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if (authType.equals(authMechanismKey)) {
                    tvTitle.setText("机构认证");
                    tvDesc.setText("请务必保证上传真实有效的信息");
                    tvKey.setText("机构名称");
                    tvImgType.setText("营业执照上传");
                    edtNumber.setText(teacherInfo.getLicenseName());
                    loadImage(teacherInfo.getLicenseImg(), R.mipmap.bg_mechanism_normal);
                    edtNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (authType.equals(authQualificationKey)) {
                    tvTitle.setText("学历认证");
                    tvDesc.setText("请务必保证上传真实有效的信息");
                    tvKey.setText("证件编号");
                    tvImgType.setText("毕业证上传");
                }

            } else {
                teacherInfo = new TeacherInfoModel();
            }
        } else {
            teacherInfo = new TeacherInfoModel();
        }

        ivContent.setOnClickListener(v -> {
            openPictureSelector(1, true, 0, 0, 720, 1280);
        });

        // Checks run in a fixed order: teaching time, then number or name, then picture. The first
        // gap shows a toast and stops. Every non-student type gets the organisation wording in its
        // toasts.
        commitView.setOnClickListener(v -> {
            String number = edtNumber.getText().toString().trim();
            String time = tvTime.getText().toString().trim();
            if (TextUtils.isEmpty(time)) {
                showToast("请选择任教时间");
                return;
            }
            if (TextUtils.isEmpty(number)) {
                if (authType.equals(authStudentKey)) {
                    showToast("请填写编号");
                } else {
                    showToast("请填写机构名称");
                }
                return;
            }
            if (TextUtils.isEmpty(imagePath)) {
                if (authType.equals(authStudentKey)) {
                    showToast("请上传学生证");
                } else {
                    showToast("请上传机构营业执照");
                }
                return;
            }

            // Only the fields for this type are overwritten. Every other credential field loaded
            // from the cache is kept, so the whole profile is sent again.
            if (authType.equals(authStudentKey)) {
                teacherInfo.setStudentNo(number);
                teacherInfo.setStudentImg(studentImagePath);
            } else if (authType.equals(authQualificationKey)) {
                teacherInfo.setGraduationCardNumber(number);
                teacherInfo.setGraduationCardImg(licenseImagePath);
            } else {
                teacherInfo.setLicenseName(number);
                teacherInfo.setLicenseImg(licenseImagePath);
            }
            teacherInfo.setInTeacherTime(time);
            submitTeacherInfo(GsonUtils.fromObject(teacherInfo));
        });

        // The picker must exist before llTime can be tapped, because its listener calls
        // timePicker.show().
        initTimePicker();

        llTime.setOnClickListener(v -> {
            timePicker.show();
        });
    }

    /**
     * Sends the profile JSON together with the logged-in user id under TYPE_PERSONAL. On success
     * the screen closes. On failure only the loading view is hidden, so the form stays open for
     * another try.
     */
    private void submitTeacherInfo(String info) {
        showLoading();
        Map<String,Object> params = new HashMap<>();
        params.put("teacherInfoStr", info);
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        MemberManager.getInstance().addHonorAndLoadMember(params,"TYPE_PERSONAL" ,new MemberCallback() {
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

    /**
     * Loading is dismissed whether or not the upload works; a failure clears imagePath, so the
     * commit check asks for a picture again. The placeholder is chosen by type: student, or
     * mechanism for anything else.
     */
    private void uploadImage() {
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
                if (authType.equals(authStudentKey)) {
                    studentImagePath = imageUrl;
                    loadImage(imageUrl, R.mipmap.bg_student_normal);
                } else {
                    licenseImagePath = imageUrl;
                    loadImage(imageUrl, R.mipmap.bg_mechanism_normal);
                }
            }
        });
    }

    /**
     * Builds a dialog-style date picker whose choice fills tvTime. A date that
     * TimeUtils.compareStartTime reports true for against today is rejected with a toast and
     * leaves the label unchanged. An empty formatted string skips that check and clears the label.
     */
    private void initTimePicker() {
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
     * Only the student and mechanism screens call this. ivContent is always the target, and the
     * placeholder shows until the image loads.
     */
    private void loadImage(String url, @DrawableRes int defaultIcon) {
        Glide.with(this).load(url).placeholder(defaultIcon).into(ivContent);
    }
}
