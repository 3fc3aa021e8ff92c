/*
 * Shows the profile tab: the signed-in user's name and avatar and the verification and
 * profile-completion statuses, all re-read from the AppImpl singleton on every onResume. Every
 * menu row sends its click to onViewClick. Each target except settings and customer service first
 * checks login, and push, home page and profile completion also check whether the login data is
 * verified. initViews builds one ContactDialog and one XPopup builder, and openKefu reuses both,
 * so initViews has to run before any customer-service click. The view fields are filled by
 * MyFragment_ViewBinding.
 */
package com.telvito.zhaojiajiao.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrinex.data.http.data.LoginData;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.alilogin.LoginByMobileActivity;
import com.telvito.zhaojiajiao.authentication.AuthenticationMenuActivity;
import com.telvito.zhaojiajiao.base.BaseFragment;
import com.telvito.zhaojiajiao.collect.CollectTeacherActivity;
import com.telvito.zhaojiajiao.dynamic.MyDynamicActivity;
import com.telvito.zhaojiajiao.my.mypractice.PracticeActivity;
import com.telvito.zhaojiajiao.my.userinfo.PersonalInformationActivity;
import com.telvito.zhaojiajiao.my.userinfo.UserInfoActivity;
import com.telvito.zhaojiajiao.push.list.PushCourseListActivity;
import com.telvito.zhaojiajiao.teacher.TeacherInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * 我的
 */

public class MyFragment extends BaseFragment {

    /**
     * MyFragment_ViewBinding's constructor assigns these views and its unbind sets them to null,
     * so they can only be used between those two calls.
     */
    @BindView(R.id.ivHead)
    public CircleImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ivWS)
    public ImageView ivWS;
    @BindView(R.id.tvAuthStatus)
    public TextView tvAuthStatus;
    @BindView(R.id.tvInfoStatus)
    public TextView tvInfoStatus;

    /**
     * Created once in initViews. openKefu shows this instance, and the close button inside the
     * dialog dismisses it through this field.
     */
    public ContactDialog contactDialog = null;
    public XPopup.Builder popupBuilder;
    /**
     * Holds every PopupAnimation constant, but openKefu only ever uses index 0.
     */
    public PopupAnimation[] popupTypes;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Every status view is set again on each resume, so a login or verification finished on
     * another screen shows up when the user comes back to this tab.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppImpl.getInstance().isLoggedIn()) {
            // If the user is logged in but has no login data, the logged-out texts are shown
            // first. The checks below then still replace both status texts. For example, with null
            // data and complete teacher info, tvInfoStatus ends up showing "信息已完善", not "待完善".
            LoginData loginData = AppImpl.getInstance().getLoginData();
            if (loginData != null) {
                tvName.setText(loginData.getNickname());
                // Glide loads the avatar URL into the round image view and shows the default head
                // image until it loads.
                com.bumptech.glide.Glide.with(getActivity())
                        .load(loginData.getAvatar())
                        .placeholder(R.mipmap.ic_head_defult)
                        .into(ivHead);
            } else {
                tvAuthStatus.setText("待认证");
                tvInfoStatus.setText("待完善");
                tvName.setText("登录/注册");
                ivHead.setImageResource(R.mipmap.ic_head_defult);
            }
            if(AppImpl.getInstance().isTeacherInfoComplete()){
                tvInfoStatus.setText("信息已完善");
            }else{
                tvInfoStatus.setText("待完善");
            }
            // The verification label depends only on isLoginChecked, not on the isCheck flag that
            // onViewClick uses to gate its screens.
            if (AppImpl.getInstance().isLoginChecked()) {
                tvAuthStatus.setText("已认证");
            } else {
                tvAuthStatus.setText("去认证");
            }
        } else {
            // Logged out: reset all four views to the default login/register state.
            tvAuthStatus.setText("待认证");
            tvInfoStatus.setText("待完善");
            tvName.setText("登录/注册");
            ivHead.setImageResource(R.mipmap.ic_head_defult);
        }


    }

    /**
     * Makes the single contact dialog and the popup builder that openKefu needs.
     */
    @Override
    public void initViews() {
        super.initViews();
        contactDialog = new ContactDialog(getContext());

        popupBuilder = new XPopup.Builder(getContext());
        popupTypes =  PopupAnimation.values();

    }

    /**
     * One handler serves all ten bound ids, telling them apart by view id. Most branches send a
     * logged-out user to LoginByMobileActivity instead of the requested screen.
     */
    @OnClick({R.id.ll_login, R.id.llRZ, R.id.myCollect,R.id.myDynamic,R.id.myLianXi, R.id.set,R.id.myMain,R.id.myPush, R.id.llWS,R.id.kefu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login://登录
                if (AppImpl.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                } else {
                    LoginByMobileActivity.startLoginByMobile(getActivity());
                }
                break;
            case R.id.llRZ://我的认证
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    // This branch calls getLoginData() without a null check, so it relies on login
                    // data being present whenever isLoggedIn is true. An empty account sends the
                    // user to fill in a phone number before verification.
                    if(TextUtils.isEmpty(AppImpl.getInstance().getLoginData().getAccount())){
                        showToast("先填写手机号");
                        startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }
                }
                break;
            case R.id.myCollect://我的收藏
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), CollectTeacherActivity.class));
                }
                break;
            case R.id.myPush://我的推课
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    // Push, home page and profile completion all go to the authentication menu
                    // until the login data's isCheck is true.
                    if(!AppImpl.getInstance().getLoginData().isCheck()){
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), PushCourseListActivity.class));
                    }
                }
                break;
            // Settings opens whatever the login state is.
            case R.id.set://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.myMain://个人主页
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    if(!AppImpl.getInstance().getLoginData().isCheck()){
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }else{
                        // Opens the teacher page for the signed-in user's own id.
                        TeacherInfoActivity.launch(getActivity(), AppImpl.getInstance().getLoginUserId());
                    }
                }
                break;
            case R.id.llWS://我的完善
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    if(!AppImpl.getInstance().getLoginData().isCheck()){
                        startActivity(new Intent(getActivity(), AuthenticationMenuActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    }
                }
                break;
            case R.id.kefu://客服
                openKefu();
                break;
            case R.id.myDynamic://我的动态
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), MyDynamicActivity.class));
                }
                break;
            case R.id.myLianXi://我的练习
                if(!AppImpl.getInstance().isLoggedIn()){
                    startActivity(new Intent(getActivity(), LoginByMobileActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), PracticeActivity.class));
                }
                break;
        }
    }

    /**
     * Uses the first animation, lets the back key dismiss the popup, and shows the same
     * contactDialog instance every time.
     */
    private void openKefu(){
        popupBuilder.popupAnimation(popupTypes[0]).dismissOnBackPressed(Boolean.TRUE).asCustom(contactDialog).show();
    }

    /**
     * This is an inner class rather than a static one, so the close listener can reach the
     * fragment's contactDialog field.
     */
    public class ContactDialog extends CenterPopupView {

        public View closeView;
        public ContactDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // tv_close is looked up in onCreate because that view belongs to the layout from
            // getImplLayoutId.
            closeView = findViewById(R.id.tv_close);
            closeView.setOnClickListener(v -> {
                        // This calls dismiss() on the fragment's contactDialog, not on this. The two are
                        // the same object only because initViews creates exactly one
                        // ContactDialog.
                        contactDialog.dismiss();
            });
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.dialog_contact_layout;
        }
    }

}
