/*
 * Settings screen. It shows the cache size and version, clears the cache, opens the privacy and
 * agreement pages in WebActivity, and handles sign-out and account cancellation. Local sign-out
 * clears the stored session at once. Cancellation first asks for confirmation in AuthTipsDialog,
 * whose confirm listener calls cancelAccount, and only clears the session after the server request
 * succeeds. Both paths then hide the two account buttons, and onResume shows them again only when
 * a login user id exists.
 */
package com.telvito.zhaojiajiao.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrinex.data.common.preference.PreferencesRepository;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseActivity;
import com.telvito.zhaojiajiao.web.WebActivity;
import com.telvito.zhaojiajiao.weight.AuthTipsDialog;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.CancelledUseCase;
import app.toolkit.common.util.CacheDataManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, and SettingActivity_ViewBinding.unbind
     * clears them.
     */
    @BindView(R.id.tv_cache_size)
    public TextView tvCacheSize;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.btnOutLogin)
    public View btnOutLogin;
    @BindView(R.id.zhuxiao)
    public TextView zhuxiao;
    @BindView(R.id.tv_clear)
    public RelativeLayout tvClear;

    /**
     * Created in onCreate. The same instance carries the confirmation text, is shown by
     * showLogoutConfirm, and is dismissed after a successful cancellation.
     */
    public AuthTipsDialog tipsDialog = null;
    public XPopup.Builder popupBuilder;
    public PopupAnimation[] popupTypes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }


    /**
     * The layout is set and bound here before any field is used. tvCacheSize would still be null
     * if bind ran later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // If reading the cache size throws, cacheSize stays null, and setText(null) leaves the
        // label blank.
        String cacheSize = null;
        try {
            cacheSize = CacheDataManager.getTotalCacheSize(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheSize);
        tvVersion.setText("2.1.0");
        tipsDialog = new AuthTipsDialog(getActivity());
        popupBuilder = new XPopup.Builder(getActivity());
        popupTypes =  PopupAnimation.values();
        // Confirming in the tips dialog is the only path to cancelAccount.
        tipsDialog.setOnConfirmListener(() -> {
            cancelAccount();
        });
    }

    /**
     * Shows the loading indicator and sends the signed-in uid to CancelledUseCase. On success it
     * clears the stored session and hides the account buttons. On error it only hides the loading
     * indicator and shows the server's message, so the tips dialog is dismissed only after
     * success.
     */
    public void cancelAccount(){
        showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AppImpl.getInstance().getLoginUserId());
        UseCaseScheduler.getInstance().execute(new CancelledUseCase(), new CancelledUseCase.CancelledRequestValues(map),
                new UseCase.UseCaseCallback<CancelledUseCase.CancelledResponseValues>() {
                    @Override
                    public void onSuccess(CancelledUseCase.CancelledResponseValues response) {
                        dismissLoading();
                        tipsDialog.dismiss();
                        // These are the same preference steps as the btnOutLogin case in
                        // onViewClick, so a change to the stored session keys must be made in both
                        // places.
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_USER_DATA", "");
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", "");
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_FIRST_LOGIN", "");
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TEACHER_INFO", "");
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TOKEN", "");
                        PreferencesRepository.getDefaultInstance().clear();
                        // The buttons are hidden right away instead of waiting for the next
                        // onResume.
                        btnOutLogin.setVisibility(View.GONE);
                        zhuxiao.setVisibility(View.GONE);
                        showToast("当前账号已被注销");
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoading();
                        showToast(message);
                    }
                });
    }

    /**
     * One handler serves all seven bound ids, telling them apart by view id.
     */
    @OnClick({R.id.zhuxiao, R.id.tv_clear, R.id.btnLeft, R.id.tv_privacy, R.id.tv_agreement, R.id.btnOutLogin, R.id.llVersion})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft://返回
                finish();
                break;
            case R.id.tv_clear://清除缓存
                // The cache is cleared first and then measured again so the label shows the new
                // size. If either call throws, the old label stays.
                try {
                    CacheDataManager.clearAllCache(SettingActivity.this);
                    String cacheSize = CacheDataManager.getTotalCacheSize(SettingActivity.this);
                    tvCacheSize.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_privacy://隐私权政策
                // WebActivity receives a page title and a fixed protocol page address.
                WebActivity.start(SettingActivity.this, "隐私", "http://portal.example/tutor/app/article/u/protocolInfo?protocolId=51dfd117da214d21bd31568398702575");
                break;
            case R.id.tv_agreement://用户服务协议
                WebActivity.start(SettingActivity.this, "协议", "http://portal.example/tutor/app/article/u/protocolInfo?protocolId=d12475db93c8487e98a859642a7c46af");
                break;
            case R.id.zhuxiao://注销
                // This only sets the text and opens the confirmation. Cancellation happens in
                // cancelAccount() after the user confirms.
                tipsDialog.setContent("确定注销当前账号？");
                showLogoutConfirm();
                break;
            case R.id.btnOutLogin://退出登录
                // Local sign-out only. No server request is made, unlike cancelAccount().
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_USER_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_FIRST_LOGIN", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TEACHER_INFO", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_TOKEN", "");
                PreferencesRepository.getDefaultInstance().clear();
                btnOutLogin.setVisibility(View.GONE);
                zhuxiao.setVisibility(View.GONE);
                showToast("已退出当前账号");
                break;
            default:
                break;
        }
    }

    /**
     * Uses the first animation, allows dismissal with back, and dims the background behind the
     * reused tipsDialog.
     */
    private void showLogoutConfirm(){
        popupBuilder.popupAnimation(popupTypes[0]).dismissOnBackPressed(Boolean.TRUE).hasShadowBg(Boolean.TRUE).asCustom(tipsDialog).show();
    }

    /**
     * This also runs right after onCreate, so the account buttons match the login state on first
     * display and again after coming back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(AppImpl.getInstance().getLoginUserId())){
            btnOutLogin.setVisibility(View.GONE);
            zhuxiao.setVisibility(View.GONE);
        }else{
            btnOutLogin.setVisibility(View.VISIBLE);
            zhuxiao.setVisibility(View.VISIBLE);
        }
    }
}
