/*
 * Runs the login screen, which offers two ways in: a phone number plus SMS code, and WeChat
 * authorization. The phone path validates input here and then hands off to the presenter, which
 * reads the fields through getAccount and getCode; this activity implements the view callbacks it
 * can call, such as showCodeSent, showCountdown and onRegisterSuccess. The WeChat path sends a
 * SendAuth request, then waits for a WX_LOGIN_ACTION broadcast carrying the auth code.
 * WxLoginReceiver turns that broadcast into submitLoginCode, which runs LoginSmsUseCase and on
 * success broadcasts the finish action and closes the screen. The receiver is registered in
 * initView and unregistered in onDestroy, so it only lives as long as the activity.
 */
package com.telvito.zhaojiajiao.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.MD5;
import com.talrinex.common.util.Tt;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;
import com.telvito.zhaojiajiao.base.BaseMvpActivity;
import com.telvito.zhaojiajiao.web.WebActivity;
import com.telvito.zhaojiajiao.wxapi.WXEntryActivity;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.login.LoginSmsUseCase;
import app.user.MemberInfoUseCase;
import app.util.DeviceInfo;
import app.login2.LoginContract;
import app.login2.LoginPresenterImpl;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    /**
     * Mirrors the agreement checkbox; only its change listener writes it, and the login button
     * refuses to proceed while it is false.
     */
    public boolean agreed;
    @BindView(R.id.close)
    public ImageView close;
    @BindView(R.id.edt_input_mobile)
    public EditText edtInputPhone;
    @BindView(R.id.edt_input_code)
    public EditText edtInputCode;
    @BindView(R.id.tvSendCode)
    public TextView inputTvGetVerifyCode;
    @BindView(R.id.loginView)
    public TextView loginView;
    @BindView(R.id.check)
    public CheckBox checkAgree;
    @BindView(R.id.loginByWX)
    public TextView loginByWX;
    @BindView(R.id.tvXY)
    public View tvXY;

    public IWXAPI wxApi;
    /**
     * These two keys form the contract with whoever broadcasts the WeChat auth result: the
     * receiver filters on the action and reads the code from the extra.
     */
    public static String ACTION_WX_LOGIN = "WX_LOGIN_ACTION";
    public static String EXTRA_WX_LOGIN_CODE = "WX_LOGIN_CODE";
    public WxLoginReceiver receiver;

    /**
     * Receives the WeChat auth code from a broadcast and starts the code-based login on the
     * enclosing activity.
     */
    public class WxLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_WX_LOGIN)) {
                String code = intent.getStringExtra(EXTRA_WX_LOGIN_CODE);
                loginWithCode(LoginActivity.this, code);
            }
        }
    }

    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showCodeSent(String phone) {
        // Clears the text and disables clicks, so a new code cannot be requested until
        // showCountdown reaches zero and re-enables the button.
        inputTvGetVerifyCode.setText("");
        inputTvGetVerifyCode.setHint(getString(R.string.get_verify_code));
        inputTvGetVerifyCode.setClickable(false);
    }

    @Override
    public void onLoginFinished() {
        // Announces a finished login using the action constant defined by WXEntryActivity; this
        // side only sends it.
        Intent intent = new Intent(WXEntryActivity.LOGIN_FINISH_ACTION);
        sendBroadcast(intent);
    }

    @Override
    public void onRegisterSuccess() {
        // Completing registration is not the end of the phone flow; the presenter continues with
        // device binding.
        getPresenter().bindDevice();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        super.initView();
        // The API must be created and registered under the same app id before sendReq is used by
        // the WeChat button.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        close.setOnClickListener(v -> {
            finish();
        });
        loginByWX.setOnClickListener(v -> {

        });

        // Checks run in a fixed order (phone, then code, then agreement), and the first failure
        // shows its message and stops. For example, an empty code with an unchecked box reports
        // only the missing code.
        loginView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edtInputPhone.getText().toString().trim())) {
                showError("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(edtInputCode.getText().toString().trim())) {
                showError("请输入验证码");
                return;
            }

            if (!agreed) {
                Tt.show(this, getString(R.string.not_agree_agreement));
                return;
            }
            getPresenter().register();
        });

        // Clears the code field first, then requires a phone of at least 11 characters. Only the
        // length lower bound is checked: "1380013800" (10 characters) is rejected, while any
        // longer string passes.
        inputTvGetVerifyCode.setOnClickListener(v -> {
            edtInputCode.setText("");
            edtInputCode.setHint("");
            String inputPhone = edtInputPhone.getText().toString().trim();

            if (TextUtils.isEmpty(inputPhone)) {
                showError("请输入手机号");
                return;
            }

            if (inputPhone.length() < 11) {
                showError("请输入正确的手机号");
                return;
            }
            getPresenter().sendVerifyCode();
        });
        checkAgree.setOnCheckedChangeListener((v, isChecked) -> {
            if (isChecked) {
                checkAgree.setButtonDrawable(R.mipmap.ic_agument_pressed);
                agreed = true;
            } else {
                checkAgree.setButtonDrawable(R.mipmap.ic_agument_normal);
                agreed = false;
            }
        });

        // The auth result does not come back from sendReq. It arrives later as the WX_LOGIN_ACTION
        // broadcast handled by WxLoginReceiver, and only if the WeChat client is installed.
        loginByWX.setOnClickListener(v -> {
            if (!wxApi.isWXAppInstalled()) {
                Toast.makeText(this, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            } else {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            }
        });

        tvXY.setOnClickListener(v -> {
            WebActivity.start(getSelf(), "协议", "http://app.vendor.example/tutor/app/article/u/protocolInfo?protocolId=d12475db93c8487e98a859642a7c46af");
        });

        // RECEIVER_NOT_EXPORTED keeps the WeChat login action from being delivered by other apps;
        // onDestroy unregisters this same instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_WX_LOGIN);
        receiver = new WxLoginReceiver();
        registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Static bridge that lets the inner receiver reach the private submitLoginCode.
     */
    public static void loginWithCode(LoginActivity activity, String code) {
        activity.submitLoginCode(code);
    }

    @Override
    public String getAccount() {
        return edtInputPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return edtInputCode.getText().toString().trim();
    }

    @Override
    public void showCountdown(int s) {
        // Builds the countdown text from s. For example, s = 60 gives the formatted countdown
        // string with "重新获取" appended. At s == 0 that text is replaced by the retry label and
        // clicking is allowed again.
        String ss = String.format(getString(R.string.verify_code_countdown), s + "");
        inputTvGetVerifyCode.setText(ss + "重新获取");
        if (s == 0) {
            inputTvGetVerifyCode.setText(R.string.agin_get_verify_code);
            inputTvGetVerifyCode.setClickable(true);
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Map<String, Object> getThirdPartyParams() {
        // No third-party parameters are supplied; callers receive null.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView registered the receiver.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Builds the login request from the WeChat code, a fixed pmentType of "1", the push
     * registration id and device name and id. The loading indicator shown first is hidden in both
     * callbacks. On success, the finish broadcast goes out before onLoginSuccess closes the
     * screen.
     */
    private void submitLoginCode(String code) {
        showLoading();
        Map<String, Object> maps = new HashMap<>();
        maps.put("code", code);
        maps.put("pmentType", "1");
        maps.put("registrationId", AppImpl.getInstance().getPushRegistrationId());
        maps.put("facilityName", DeviceInfo.getDeviceName());
        maps.put("facilityId", DeviceInfo.getDeviceId(AppImpl.getInstance()));
        android.util.Log.i("dsdsds", "id==" + AppImpl.getInstance().getPushRegistrationId());
        UseCaseScheduler.getInstance().execute(new LoginSmsUseCase(), new LoginSmsUseCase.LoginSmsRequest(maps), new UseCase.UseCaseCallback<LoginSmsUseCase.LoginSmsResponse>() {
            @Override
            public void onSuccess(LoginSmsUseCase.LoginSmsResponse response) {
                hideLoading();
                onLoginFinished();
                onLoginSuccess();
            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
                showError(msg);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // Member info is fetched only when login data exists and has a non-empty avatar. finish()
        // runs either way, so the fetch completes after the screen is closing; its callback
        // touches only preferences, not views.
        if (AppImpl.getInstance().getLoginData() != null && !TextUtils.isEmpty(AppImpl.getInstance().getLoginData().getAvatar())) {
            fetchMemberInfo();
        }

        finish();
    }

    private void fetchMemberInfo() {
        Map<String, Object> maps = new HashMap<>();
        // The sign is the MD5 digest of the endpoint path string, sent together with the logged-in
        // user's id.
        maps.put("sign", MD5.getMessageDigest("www.vendor.example/app/member/memberInfo"));
        maps.put("uid", AppImpl.getInstance().getLoginUserId());
        UseCaseScheduler.getInstance().execute(new MemberInfoUseCase(), new MemberInfoUseCase.MemberInfoRequest(maps), new UseCase.UseCaseCallback<MemberInfoUseCase.MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoUseCase.MemberInfoResponse response) {
                String memberInfo = GsonUtils.fromObject(response.getData());
                // Stores the serialized member data under PREFERENCE_LOGIN_DATA. Errors are
                // ignored, which leaves any earlier stored value in place.
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", memberInfo);
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }
}
