/*
 * Shows the authentication hub. A status line reports the logged-in user's review state, and three
 * entries lead to profile editing, the credential menu and course publishing. The publish entry
 * routes by state. Checked users go to the course list. Users whose cached teacher profile already
 * has an ID number go to the credential menu. Everyone else is sent to ID-card verification first.
 */
package com.telvito.zhaojiajiao.authentication;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrinex.data.http.data.LoginData;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseToolbarActivity;
import com.telvito.zhaojiajiao.my.userinfo.UserInfoActivity;
import com.telvito.zhaojiajiao.push.list.PushCourseListActivity;

public class AuthenticationMainActivity extends BaseToolbarActivity {


    @BindView(R.id.rlWanShan)
    public RelativeLayout rlWanShan;
    @BindView(R.id.llRenZheng)
    public RelativeLayout llRenZheng;
    @BindView(R.id.rlPush)
    public RelativeLayout rlPush;
    @BindView(R.id.tv_renzheng)
    public TextView tvRenzheng;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tv_wanshan)
    public TextView tvWanshan;
    @BindView(R.id.tv_push)
    public TextView tvPush;
    @BindView(R.id.ivClose)
    public ImageView ivClose;

    @Override
    public String getTitleText() {
        return "认证";
    }

    @Override
    public int getToolbarContentLayoutId() {
        return R.layout.activity_auth_center;
    }

    @Override
    public void initView() {
        super.initView();

        // 认证审核状态
        if (AppImpl.getInstance().isLoggedIn()) {
            // Status checks are ordered: in review wins over checked, and checked over failed. If
            // none match, the default prompt is shown. When no one is logged in, the status keeps
            // its layout text.
            LoginData loginData = AppImpl.getInstance().getLoginData();
            if (loginData.authDoing()) {
                tvStatus.setText("认证信息正在审核中");
            } else if (loginData.isCheck()) {
                tvStatus.setText("恭喜认证成功，可以发布课程了");
            } else if (loginData.authFailed()) {
                tvStatus.setText("认证失败，请重新提交认证资料");
            } else{
                tvStatus.setText("必须认证一个方可发布,大学生必须实名认证");
            }
        }

        // The profile and credential-menu entries open without any login check, unlike the publish
        // entry.
        rlWanShan.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        });
        llRenZheng.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
        });
        rlPush.setOnClickListener(v -> {
            // A tap while logged out does nothing.
            if (!AppImpl.getInstance().isLoggedIn()) {
                return;
            }
            if (AppImpl.getInstance().isLoginChecked()) {
                // 认证通过
                startActivity(new Intent(getActivity(), PushCourseListActivity.class));
            } else {
                // Verification is skipped only if the wrapper and its inner model both exist and
                // carry a non-empty ID number. Every null or empty case ends at
                // AuthByIDCardActivity.
                if (AppImpl.getInstance().getLoginTeacherInfo() != null && AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo() != null) {
                    // 认证没通过有填写过一些信息
                    if (!TextUtils.isEmpty(AppImpl.getInstance().getLoginTeacherInfo().getTeacherInfo().getIdCardNumber())) {
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    } else {
                        // 认证没通过，第一次认证，需要先身份证验证
                        startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
                    }
                } else {
                    // 认证没通过，第一次认证，需要先身份证验证
                    startActivity(new Intent(getActivity(), AuthByIDCardActivity.class));
                }
            }
        });
    }
}
