/*
 * Shows the verification menu: a real-name row plus teacher, student, institution and education
 * rows, each with a status label and icon. initView wires the row clicks, and every row except the
 * real-name one first checks the cached loginInfo; with no stored ID number it opens ID-card
 * verification instead of the row's own screen. Each onResume sends MyTeacherInfoTask for the
 * logged-in uid. On success it redraws the statuses from the AppImpl singleton and then copies
 * that singleton's LoginTeacherInfo into loginInfo. loginInfo therefore stays null until the first
 * successful request, and until then every gated row redirects to ID-card verification; a failed
 * request leaves the screen as it was.
 */
package com.telvito.zhaojiajiao.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.model.LoginTeacherInfo;
import com.talrinex.data.model.TeacherInfoModel;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;
import com.telvito.zhaojiajiao.my.userinfo.UniversityActivity;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.MyTeacherInfoTask;
import app.member.MemberCallback;

import java.util.HashMap;
import java.util.Map;

public class AuthenticationMenuActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_shiming)
    public TextView tvShiming;
    @BindView(R.id.tvShiMingStatus)
    public TextView tvShiMingStatus;
    @BindView(R.id.ivAuthStatus)
    public ImageView ivAuthStatus;
    @BindView(R.id.llRZ)
    public RelativeLayout llRZ;
    @BindView(R.id.tvTeacherStatus)
    public TextView tvTeacherStatus;
    @BindView(R.id.ivTeacherStatus)
    public ImageView ivTeacherStatus;
    @BindView(R.id.llTeacher)
    public RelativeLayout llTeacher;
    @BindView(R.id.tvStudentStatus)
    public TextView tvStudentStatus;
    @BindView(R.id.ivStudentStatus)
    public ImageView ivStudentStatus;
    @BindView(R.id.llStudent)
    public RelativeLayout llStudent;
    @BindView(R.id.tvLicenceStatus)
    public TextView tvLicenceStatus;
    @BindView(R.id.ivLicenceStatus)
    public ImageView ivLicenceStatus;
    @BindView(R.id.llLicence)
    public RelativeLayout llLicence;
    @BindView(R.id.tvXueLiStatus)
    public TextView tvXueLiStatus;
    @BindView(R.id.ivXueLiStatus)
    public ImageView ivXueLiStatus;
    @BindView(R.id.llXueLi)
    public RelativeLayout llXueLi;
    /**
     * Set only through setLoginInfo, and isIdCardVerified treats null as not verified.
     */
    public LoginTeacherInfo loginInfo;

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_auth_menu;
    }

    @Override
    public String getTitleText() {
        return "认证";
    }

    @Override
    public void initView() {
        super.initView();
        // The ID-card screen opens here with no check, and llRZ below does the same.
        tvShiming.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
        });
        // The teacher, student, institution and education rows share one gate: without a stored ID
        // number they show a toast and open ID-card verification in place of their own screen.
        llTeacher.setOnClickListener(v -> {
            if (!isIdCardVerified()) {
                showToast("请先实名认证");
                startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
            } else {
                startActivity(new Intent(getActivity(), AuthByTeacherActivity.class));
            }
        });
        llStudent.setOnClickListener(v -> {
            if (!isIdCardVerified()) {
                showToast("请先实名认证");
                startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
            } else {
                // The student and institution rows open the same activity, and the key passed is
                // the only difference between the two calls.
                AuthByStudentActivity.start(getActivity(), AuthByStudentActivity.authStudentKey);
            }
        });
        llLicence.setOnClickListener(v -> {
            if (!isIdCardVerified()) {
                showToast("请先实名认证");
                startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
            } else {
                AuthByStudentActivity.start(getActivity(), AuthByStudentActivity.authMechanismKey);
            }
        });
        llXueLi.setOnClickListener(v -> {
            if (!isIdCardVerified()) {
                showToast("请先实名认证");
                startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
            } else {
                startActivity(new Intent(getActivity(), UniversityActivity.class));
            }
        });
        llRZ.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a verification screen fetches and redraws
        // the statuses again.
        fetchAuthStatus(new MemberCallback() {
            @Override
            public void onSuccess() {
                // The statuses are redrawn before loginInfo is updated, and both read the AppImpl
                // singleton rather than the task's response.
                refreshStatus(AuthenticationMenuActivity.this);

                setLoginInfo(AuthenticationMenuActivity.this, AppImpl.getInstance().getLoginTeacherInfo());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Returns true only when loginInfo, its teacher info and a non-empty ID number are all
     * present; a null at any step or an empty ID number gives false.
     */
    private boolean isIdCardVerified() {
        return loginInfo != null && loginInfo.getTeacherInfo() != null && !TextUtils.isEmpty(loginInfo.getTeacherInfo().getIdCardNumber());
    }

    /**
     * Forwards to the private updateAuthStatus of the given activity.
     */
    public static void refreshStatus(AuthenticationMenuActivity activity) {
        activity.updateAuthStatus();
    }

    /**
     * Redraws every status row from the AppImpl singleton. The real-name and education rows are
     * made visible first, so they stay visible even on the early return below. After that, the
     * real-name row depends only on the ID number, the type switch fills at most one of the
     * teacher, student or institution rows, and the education row is filled last.
     */
    private void updateAuthStatus() {
        tvShiMingStatus.setVisibility(View.VISIBLE);
        ivAuthStatus.setVisibility(View.VISIBLE);

        tvXueLiStatus.setVisibility(View.VISIBLE);
        ivXueLiStatus.setVisibility(View.VISIBLE);

        // This is read before teacher info is checked, and it is used only inside the switch for
        // the authFailed test.
        LoginData loginData = AppImpl.getInstance().getLoginData();

        TeacherInfoModel teacherInfo = null;
        if (AppImpl.getInstance().getLoginTeacherInfo() != null
                && AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo() != null) {
            teacherInfo = AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo();
        }
        // Without teacher info the three type rows read the grey optional text, and the return
        // skips the real-name and education updates, so those rows keep what they showed before.
        if (teacherInfo == null) {
            tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
            tvStudentStatus.setTextColor(getResources().getColor(R.color.textSub));
            tvLicenceStatus.setTextColor(getResources().getColor(R.color.textSub));
            tvTeacherStatus.setText("可选");
            tvStudentStatus.setText("可选");
            tvLicenceStatus.setText("可选");
            return;
        }
        if (!TextUtils.isEmpty(teacherInfo.getIdCardNumber())) {
            tvShiMingStatus.setText("已认证");
            tvShiMingStatus.setTextColor(getResources().getColor(R.color.textSub));
            ivAuthStatus.setImageResource(R.mipmap.ic_auth_complete);
        } else {
            tvShiMingStatus.setText("待认证");
            tvShiMingStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
            ivAuthStatus.setImageResource(R.mipmap.ic_auth_normal);
        }

        // When the user is not logged in the switch is skipped, and the three type rows keep
        // whatever they showed before.
        if (AppImpl.getInstance().isLoggedIn()) {
            // A teacherType other than 1, 2 or 3 matches no case and leaves those rows untouched.
            switch (teacherInfo.getTeacherType()) {
                case 1://1.老师
                    // Every case follows the same order: isLoginChecked gives verified, otherwise
                    // authFailed gives failed, otherwise a stored card image gives under review,
                    // and otherwise the row is pending. For example, type 1 that is not checked
                    // and not failed, but has a teacher card image, shows under review with
                    // ic_auth_doing.
                    if (AppImpl.getInstance().isLoginChecked()) {
                        tvTeacherStatus.setText("已认证");
                        tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
                        ivTeacherStatus.setImageResource(R.mipmap.ic_auth_complete);
                    } else if (loginData.authFailed()) {
                        tvTeacherStatus.setText("认证失败");
                        tvTeacherStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                        ivTeacherStatus.setImageResource(R.mipmap.ic_auth_normal);
                    } else {
                        if (!TextUtils.isEmpty(teacherInfo.getTeacherCardImg())) {
                            tvTeacherStatus.setText("审核中");
                            tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
                            ivTeacherStatus.setImageResource(R.mipmap.ic_auth_doing);
                        } else {
                            tvTeacherStatus.setText("待认证");
                            tvTeacherStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                            ivTeacherStatus.setImageResource(R.mipmap.ic_auth_normal);
                        }
                    }
                    // Only the row for the user's own type shows its icon; the other rows show
                    // grey labels with their icons hidden.
                    ivTeacherStatus.setVisibility(View.VISIBLE);

                    tvStudentStatus.setTextColor(getResources().getColor(R.color.textSub));
                    tvStudentStatus.setText("可选");
                    tvStudentStatus.setVisibility(View.VISIBLE);

                    tvLicenceStatus.setTextColor(getResources().getColor(R.color.textSub));
                    tvLicenceStatus.setText("可选");
                    tvLicenceStatus.setVisibility(View.VISIBLE);
                    ivLicenceStatus.setVisibility(View.GONE);
                    break;

                // Unlike case 1, this case sets only the colour and visibility of the teacher and
                // institution labels and keeps their current text.
                case 2://2.学生
                    if (AppImpl.getInstance().isLoginChecked()) {
                        tvStudentStatus.setText("已认证");
                        tvStudentStatus.setTextColor(getResources().getColor(R.color.textSub));
                        ivStudentStatus.setImageResource(R.mipmap.ic_auth_complete);
                    } else if (loginData.authFailed()) {
                        tvStudentStatus.setText("认证失败");
                        tvStudentStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                        ivStudentStatus.setImageResource(R.mipmap.ic_auth_normal);
                    } else {
                        // For students, the under-review state depends on the student image being
                        // present.
                        if (!TextUtils.isEmpty(teacherInfo.getStudentImg())) {
                            tvStudentStatus.setText("审核中");
                            tvStudentStatus.setTextColor(getResources().getColor(R.color.textSub));
                            ivStudentStatus.setImageResource(R.mipmap.ic_auth_doing);
                        } else {
                            tvStudentStatus.setText("待认证");
                            tvStudentStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                            ivStudentStatus.setImageResource(R.mipmap.ic_auth_normal);
                        }
                    }
                    ivStudentStatus.setVisibility(View.VISIBLE);

                    tvTeacherStatus.setVisibility(View.VISIBLE);
                    tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
                    ivTeacherStatus.setVisibility(View.GONE);

                    tvLicenceStatus.setTextColor(getResources().getColor(R.color.textSub));
                    tvLicenceStatus.setVisibility(View.VISIBLE);
                    ivLicenceStatus.setVisibility(View.GONE);
                    break;

                case 3://3.机构
                    if (AppImpl.getInstance().isLoginChecked()) {
                        tvLicenceStatus.setText("已认证");
                        tvLicenceStatus.setTextColor(getResources().getColor(R.color.textSub));
                        ivLicenceStatus.setImageResource(R.mipmap.ic_auth_complete);
                    } else if (loginData.authFailed()) {
                        tvLicenceStatus.setText("认证失败");
                        tvLicenceStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                        ivLicenceStatus.setImageResource(R.mipmap.ic_auth_normal);
                    } else {
                        // For institutions, the under-review state depends on the licence image
                        // being present.
                        if (!TextUtils.isEmpty(teacherInfo.getLicenseImg())) {
                            tvLicenceStatus.setText("审核中");
                            tvLicenceStatus.setTextColor(getResources().getColor(R.color.textSub));
                            ivLicenceStatus.setImageResource(R.mipmap.ic_auth_doing);
                        } else {
                            tvLicenceStatus.setText("待认证");
                            tvLicenceStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
                            ivLicenceStatus.setImageResource(R.mipmap.ic_auth_normal);
                        }
                    }
                    ivLicenceStatus.setVisibility(View.VISIBLE);

                    // The teacher label turns grey and visible with its icon hidden, and this case
                    // leaves the student row unchanged.
                    tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
                    ivTeacherStatus.setVisibility(View.GONE);
                    tvTeacherStatus.setVisibility(View.VISIBLE);
                    tvTeacherStatus.setTextColor(getResources().getColor(R.color.textSub));
                    tvTeacherStatus.setVisibility(View.VISIBLE);
                    ivTeacherStatus.setVisibility(View.GONE);

                    break;
            }
        }

        // The education row uses the same isLoginChecked flag as the type rows and has no failed
        // state. If the flag is not set, any of the four fields being null or empty gives pending;
        // for example, a card image and number with an empty profession is pending. Only when all
        // four fields are filled does it show under review.
        if (AppImpl.getInstance().isLoginChecked()) {
            tvXueLiStatus.setText("已认证");
            tvXueLiStatus.setTextColor(getResources().getColor(R.color.textSub));
            ivXueLiStatus.setImageResource(R.mipmap.ic_auth_complete);
        } else if (TextUtils.isEmpty(teacherInfo.getGraduationCardImg())
                || TextUtils.isEmpty(teacherInfo.getGraduationCardNumber())
                || TextUtils.isEmpty(teacherInfo.getProfession())
                || TextUtils.isEmpty(teacherInfo.getStudyHistory())) {

            tvXueLiStatus.setText("待认证");
            tvXueLiStatus.setTextColor(getResources().getColor(R.color.color_FF4D4F));
            ivXueLiStatus.setImageResource(R.mipmap.ic_auth_normal);
        } else {
            tvXueLiStatus.setText("审核中");
            tvXueLiStatus.setTextColor(getResources().getColor(R.color.textSub));
            ivXueLiStatus.setImageResource(R.mipmap.ic_auth_doing);
        }
    }

    /**
     * Stores the given info on the activity and returns it unchanged; passing null makes every
     * gated row redirect to ID-card verification.
     */
    public static LoginTeacherInfo setLoginInfo(AuthenticationMenuActivity activity, LoginTeacherInfo loginInfo) {
        activity.loginInfo = loginInfo;
        return loginInfo;
    }

    /**
     * Runs the task on the shared UseCaseScheduler and reports only success or failure, discarding
     * the response values; a null callback means the result is ignored.
     */
    public void fetchAuthStatus(MemberCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // uid is the only parameter sent.
        params.put("uid", AppImpl.getInstance().getLoginUserId());

        MyTeacherInfoTask task = new MyTeacherInfoTask();
        MyTeacherInfoTask.RequestValues requestValues = new MyTeacherInfoTask.RequestValues(params);
        UseCaseScheduler.getInstance().execute(task, requestValues,
                new UseCase.UseCaseCallback<MyTeacherInfoTask.ResponseValues>() {
                    @Override
                    public void onSuccess(MyTeacherInfoTask.ResponseValues response) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The error code and message are dropped, so the caller learns only that
                        // the request failed.
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                });
    }
}
