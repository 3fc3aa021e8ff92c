/*
 * Drives the login screen. Each action reads input from the view, builds a parameter map, submits
 * a use case to UseCaseScheduler and reports back through the view. register, loginWithThirdParty,
 * bindDevice and sendVerifyCode each show loading before the request and hide it in their
 * callbacks. A successful code request goes on to start a countdown that updates the view. retry
 * sends nothing and only recomputes whether the entered account and code look valid.
 */
package app.login2;

import android.text.TextUtils;
import android.util.Log;

import com.talrinex.common.util.TextValidator;
import com.telvito.zhaojiajiao.AppImpl;
import com.telvito.zhaojiajiao.R;

import app.core.UseCase.UseCaseCallback;
import app.core.UseCaseScheduler;
import app.core.usecase.CountdownTask;
import app.core.usecase.GetCodeTask;
import app.core.usecase.ValidCodeUseCase;
import app.login.LoginSmsUseCase;
import app.login.LoginSocialUseCase;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * LoginPresenter实现
 */
public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    /**
     * Has an empty body, so nothing loads until the view calls one of the actions.
     */
    @Override
    public void start() {

    }

    @Override
    public void register() {
        String phoneNumber = getView().getAccount();
        String code = getView().getCode();
        // Sends the entered account and code to ValidCodeUseCase, with type "0" and an empty uid;
        // the view then gets onRegisterSuccess or showError.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("account", phoneNumber);
        params.put("code", code);
        params.put("type", "0");
        params.put("uid", "");
        // Loading is set through setLoadingVisible(true) before the request, and hideLoading is
        // called in every callback. Keep both sides together when changing either.
        getView().setLoadingVisible(true);
        UseCaseScheduler.getInstance().execute(
                new ValidCodeUseCase(),
                new ValidCodeUseCase.ValidCodeRequestValues(params),
                new UseCaseCallback<ValidCodeUseCase.ValidCodeResponseValues>() {
                    @Override
                    public void onSuccess(ValidCodeUseCase.ValidCodeResponseValues response) {

                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onRegisterSuccess();
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void loginWithThirdParty() {
        getView().setLoadingVisible(true);
        // getThirdPartyParams is read three times. It must map sign to an Integer and access_token
        // and code to Strings, or a cast throws ClassCastException before any request is made.
        UseCaseScheduler.getInstance().execute(
                new LoginSocialUseCase(),
                new LoginSocialUseCase.LoginSocialRequest((Integer) getView().getThirdPartyParams().get("sign"),
                        (String) getView().getThirdPartyParams().get("access_token"),
                        (String) getView().getThirdPartyParams().get("code")),
                new UseCaseCallback<LoginSocialUseCase.LoginSocialResponse>() {
                    @Override
                    public void onSuccess(LoginSocialUseCase.LoginSocialResponse response) {
                        getView().hideLoading();
                        if (isViewAttached()) {
                            getView().onLoginSuccess();
                        }
                        getView().onLoginFinished();
                    }

                    // On failure the view learns of it only through onLoginFinished without
                    // onLoginSuccess; the status and message are not passed on.
                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().onLoginFinished();
                            getView().hideLoading();
                        }
                    }
                }
        );
    }


    @Override
    public void bindDevice() {
        getView().setLoadingVisible(true);
        String mobileNumber = getView().getAccount();
        // Builds the request from the entered account plus device identity: pmentType "0", the
        // push registration id from AppImpl, and the facility name and id from DeviceInfo.
        Map<String, Object> loginParams = new HashMap<String, Object>();
        loginParams.put("account", mobileNumber);
        loginParams.put("pmentType", "0");
        loginParams.put("registrationId", AppImpl.getInstance().getPushRegistrationId());
        loginParams.put("facilityName", app.util.DeviceInfo.getFacilityName());
        loginParams.put("facilityId",  app.util.DeviceInfo.getFacilityId(AppImpl.getInstance()));
        Log.i("dsdsds","id=="+AppImpl.getInstance().getPushRegistrationId());
        UseCaseScheduler.getInstance().execute(
                new LoginSmsUseCase(),
                new LoginSmsUseCase.LoginSmsRequest(loginParams),
                new UseCaseCallback<LoginSmsUseCase.LoginSmsResponse>() {
                    @Override
                    public void onSuccess(LoginSmsUseCase.LoginSmsResponse response) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().onLoginSuccess();
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void sendVerifyCode() {
        String mobileNumber = getView().getAccount();
        // An empty account stops here with the input_phone message, before loading is shown, so
        // this path needs no hideLoading. The number's format is not checked here.
        if (TextUtils.isEmpty(mobileNumber)) {
            getView().showError(AppImpl.getInstance().getString(R.string.input_phone));
            return;
        }

        Map<String, Object> codeParams = new HashMap<String, Object>();
        codeParams.put("account", mobileNumber);
        // Sends the account with type "3", unlike register's "0"; loading then stays visible until
        // a callback hides it.
        codeParams.put("type", "3");
        getView().setLoadingVisible(true);
        UseCaseScheduler.getInstance().execute(
                new GetCodeTask(),
                new GetCodeTask.RequestValues(codeParams),
                new UseCaseCallback<GetCodeTask.ResponseValues>() {
                    @Override
                    public void onSuccess(GetCodeTask.ResponseValues response) {

                        if (isViewAttached()) {
                            getView().hideLoading();
                            // response.getValue() becomes the view's msgId. The countdown starts
                            // only after a successful request while the view is attached, so a
                            // failed request starts no countdown.
                            getView().showCodeSent(response.getValue());
                            startCountdownFor(LoginPresenterImpl.this);
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    /**
     * Static entry that lets the anonymous callback start the countdown on a given presenter; it
     * only calls the private startCountdown.
     */
    public static void startCountdownFor( final LoginPresenterImpl presenter) {
        presenter.startCountdown();
    }

    private void startCountdown() {
        // CountdownTask gets 60000, 0, 1000 and true. Each success callback divides getNow() by
        // 1000 with integer truncation, so 59500 shows as 59 and 999 shows as 0.
        UseCaseScheduler.getInstance().execute(
                new CountdownTask(),
                new CountdownTask.RequestValues(60000, 0, 1000, true),
                new UseCaseCallback<CountdownTask.ResponseValues>() {
                    @Override
                    public void onSuccess(CountdownTask.ResponseValues response) {
                        if (isViewAttached()) {
                            getView().showCountdown((int) (response.getNow() / 1000));
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void retry() {
        // Despite its name, this sets a flag and retries nothing. The flag is true only when the
        // account is non-empty and passes isMobilePhone, and the code is non-empty and passes
        // isVerifyCode. Evaluation short-circuits, so an empty account gives false without the
        // code being checked. The flag goes to setLoading.
        boolean loading = !TextUtils.isEmpty(getView().getAccount())
                && TextValidator.isMobilePhone(getView().getAccount())
                && !TextUtils.isEmpty(getView().getCode())
                && TextValidator.isVerifyCode(getView().getCode());
        getView().setLoading(loading);
    }

}
