/*
 * Declares the login screen's view and presenter pair. The view supplies the account, code and
 * third-party parameters and receives countdown, code-sent and login outcome calls. The presenter
 * runs registration, device binding, code sending and third-party login.
 */
package app.login2;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

import java.util.Map;

public interface LoginContract {
    interface LoginView extends BaseView, ViewContracts.LoadingView {
        void showCountdown(int seconds);

        String getAccount();

        String getCode();

        void onRegisterSuccess();

        void showCodeSent(String msgId);

        void onLoginSuccess();

        void onLoginFinished();

        Map<String, Object> getThirdPartyParams();
    }

    interface LoginPresenter extends Presenter<LoginView>, ViewContracts.Retryable {
        void register();

        void bindDevice();

        void sendVerifyCode();

        void loginWithThirdParty();
    }
}
