/*
 * Shows the logged-in user's name and avatar, marks which teacher profile sections are filled, and
 * routes taps to each section's editor. onResume requests a teacher info refresh and sets the
 * status labels from the cached records. onViewClick gates most sections on login and the check
 * flag, sending unchecked users to AuthenticationMenuActivity. A new avatar passes from the picker
 * through onPictureSelected, uploadAvatar, the upload use case and saveUserInfo, which saves the
 * user record and then shows the picked image.
 */
package com.telvito.zhaojiajiao.my.userinfo;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.model.LoginTeacherInfo;
import com.luck.picture.lib.entity.LocalMedia;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.authentication.AuthenticationMenuActivity;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;
import com.telvito.zhaojiajiao.my.userinfo.experience.ExperienceActivity;
import com.telvito.zhaojiajiao.my.userinfo.glory.GloryActivity;
import com.telvito.zhaojiajiao.my.userinfo.glory.HonorListActivity;
import com.telvito.zhaojiajiao.weight.AuthTipsDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import app.member.MemberCallback;
import app.member.MemberManager;
import app.core.UseCaseScheduler;
import app.core.UseCase.UseCaseCallback;
import app.core.usecase.UploadUseCase;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

/**
 * 用户信息
 */
public class UserInfoActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvCaseStatus)
    TextView tvCaseStatus;
    @BindView(R.id.tvHonorStatus)
    TextView tvHonorStatus;
    @BindView(R.id.tvTeDStatus)
    TextView tvTeDStatus;
    @BindView(R.id.tvAnLiStatus)
    TextView tvAnLiStatus;
    @BindView(R.id.tvFengCaiStatus)
    TextView tvFengCaiStatus;
    @BindView(R.id.tvXinDeStatus)
    TextView tvXinDeStatus;

    /**
     * Local path of the last picked avatar; saveUserInfo shows this file rather than the uploaded
     * address.
     */
    private String avatarPath;
    /**
     * Replaced on every resume and never left null there, so after a resume the upload callback
     * has an object to write the avatar into.
     */
    private LoginData loginData;
    /**
     * Cached teacher record read on resume. Its lists decide both the status labels and whether a
     * section opens a list screen or an add screen.
     */
    private LoginTeacherInfo teacherInfo;
    private AuthTipsDialog authTipsDialog = null;

    /**
     * Built in initView together with popupTypes, so showAuthTipsDialog needs initView to have
     * run.
     */
    private XPopup.Builder popupBuilder;
    private PopupAnimation[] popupTypes;


    /**
     * Each pass overwrites avatarPath, so with several items the last one is uploaded; with the
     * single-item picker opened from ivHead it is the picked image.
     */
    @Override
    public void onPictureSelected(List<LocalMedia> selectList) {
        super.onPictureSelected(selectList);
        for (int i = 0; i < selectList.size(); i++) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)// Android Q 及以上需要使用AndroidQToPath的地址
                avatarPath = selectList.get(i).getAndroidQToPath();
            else avatarPath = selectList.get(i).getPath();
        }
        uploadAvatar(avatarPath);
    }

    @Override
    public void initView() {
        super.initView();
        // The dialog is built once here and reused on every showAuthTipsDialog call.
        authTipsDialog = new AuthTipsDialog(getActivity());

        popupBuilder = new XPopup.Builder(getActivity());
        popupTypes = PopupAnimation.values();
    }

    private void showAuthTipsDialog() {
        // Takes the first PopupAnimation constant, lets the back button close the dialog and dims
        // the background.
        popupBuilder.popupAnimation(popupTypes[0]).dismissOnBackPressed(Boolean.TRUE).hasShadowBg(Boolean.TRUE).asCustom(authTipsDialog).show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The refresh starts with no callback and the cached info is read right after it, so this
        // resume may still show the previous record.
        MemberManager.getInstance().loadTeacherInfo(null);
        this.teacherInfo = AppImpl.getInstance().getLoginTeacherInfo();
        this.loginData = AppImpl.getInstance().getLoginData();
        // Without login data a blank LoginData stands in, and the name and avatar views keep
        // whatever they showed.
        if (this.loginData == null) {
            this.loginData = new LoginData();
        } else {
            this.tvName.setText(loginData.getNickname());
            com.bumptech.glide.Glide.with(getActivity()).load(this.loginData.getAvatar()).placeholder(R.mipmap.ic_head_defult).into(ivHead);
        }

        // With no teacher info cached yet (logged out, or before the first refresh ends), the
        // labels wait for a later resume.
        if (this.teacherInfo == null) {
            return;
        }

        // Labels are only ever set to the filled text and never cleared, so a section emptied
        // elsewhere keeps its label for the life of this activity.
        if (this.teacherInfo.getHonorList() != null && this.teacherInfo.getHonorList().size() > 0) {
            this.tvHonorStatus.setText("已完善");
        }

        if (this.teacherInfo.getCaseList() != null && this.teacherInfo.getCaseList().size() > 0) {
            this.tvAnLiStatus.setText("已完善");
        }

        if (this.teacherInfo.getEducationList() != null && this.teacherInfo.getEducationList().size() > 0) {
            this.tvCaseStatus.setText("已完善");
        }

        // The three remaining labels read fields of the nested teacher model, so none of them is
        // set when it is null.
        if (this.teacherInfo.getTeacherInfo() != null) {
            if (!TextUtils.isEmpty(this.teacherInfo.getTeacherInfo().getTeachCriteria())) {
                this.tvTeDStatus.setText("已完善");
            }

            if (this.teacherInfo.getTeacherInfo().getPersonStyleList() != null && this.teacherInfo.getTeacherInfo().getPersonStyleList().size() > 0) {
                this.tvFengCaiStatus.setText("已完善");
            }

            if (!TextUtils.isEmpty(this.teacherInfo.getTeacherInfo().getTipsContent())) {
                this.tvXinDeStatus.setText("已完善");
            }
        }
    }

    /**
     * Most sections follow one gate: when not logged in nothing happens, when logged in but
     * isCheck is false AuthenticationMenuActivity opens, and otherwise the section's editor opens.
     */
    @OnClick({R.id.tv_user_info,//个人信息
            R.id.tv_jingli,//教学经历
            R.id.tv_rongyao,//荣耀证书
            R.id.tv_tedian,//教学特点
            R.id.tv_anli,//教学案例
            R.id.ivHead,//上传头像
            R.id.tv_fengcai,//风采展示
            R.id.tv_xinde,//心得分享
            R.id.tVcommit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_info:
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            case R.id.tv_school:
                startActivity(new Intent(getActivity(), UniversityActivity.class));
                break;
            case R.id.tv_jingli:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        // A non-empty education list opens the list screen, otherwise the add
                        // screen; e.g. two records open TeachingExperienceListActivity, while none
                        // or a null list opens TeachingExperienceActivity.
                        if (teacherInfo != null && teacherInfo.getEducationList() != null && teacherInfo.getEducationList().size() > 0) {
                            startActivity(new Intent(getActivity(), TeachingExperienceListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), TeachingExperienceActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.tv_rongyao:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        // Same choice for honors: HonorListActivity when any exist, GloryActivity
                        // otherwise.
                        if (teacherInfo != null && teacherInfo.getHonorList() != null && teacherInfo.getHonorList().size() > 0) {
                            startActivity(new Intent(getActivity(), HonorListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), GloryActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.tv_tedian:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        startActivity(new Intent(getActivity(), TeachingCharacteristicActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.tv_anli:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        // Same choice for cases, keyed on the case list.
                        if (teacherInfo != null && teacherInfo.getCaseList() != null && teacherInfo.getCaseList().size() > 0) {
                            startActivity(new Intent(getActivity(), TeachingCaseListActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), TeachingCasesActivity.class));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.ivHead:
                // The result returns through onPictureSelected, which starts the upload.
                openPictureSelector(1, true, 0, 0, 480, 480);
                break;
            case R.id.tv_fengcai:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        startActivity(new Intent(getActivity(), PersonStyleActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.tv_xinde:
                if (AppImpl.getInstance().isLoggedIn()) {
                    if (AppImpl.getInstance().getLoginData().isCheck()) {
                        startActivity(new Intent(getActivity(), ExperienceActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_userinfo;
    }


    @Override
    public String getTitleText() {
        return "完善信息";
    }

    /**
     * 上传用户头像
     */
    public void uploadAvatar(String filePath) {
        // Uploads the file under the "image" type. On error the message is shown and loading
        // hidden; on success the flow continues below.
        UseCaseScheduler.getInstance().execute(new UploadUseCase(),
                new UploadUseCase.UploadRequest("image", filePath),
                new UseCaseCallback<UploadUseCase.UploadResponse>() {
                    @Override
                    public void onSuccess(UploadUseCase.UploadResponse response) {
                        // The returned result becomes loginData's avatar before saveUserInfo sends
                        // the record.
                        loginData.setAvatar(response.getResult());
                        saveUserInfo();
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        dismissLoading();
                        showToast(msg);
                    }
                });
    }

    /**
     * 更新用户信息并显示用户头像
     */
    private void saveUserInfo() {
        // Loading is shown only now, after the file upload, and covers the user info save.
        showLoading();
        MemberManager.getInstance().editUserInfo(loginData, new MemberCallback() {
            @Override
            public void onFailure() {
                dismissLoading();
            }

            @Override
            public void onSuccess() {
                // Loads the local file picked earlier, not the server result stored in loginData.
                com.bumptech.glide.Glide.with(UserInfoActivity.this).load(avatarPath).placeholder(R.mipmap.ic_head_defult).into(ivHead);
                dismissLoading();
            }
        });
    }

}
