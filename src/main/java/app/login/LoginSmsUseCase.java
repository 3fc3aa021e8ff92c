/*
 * Logs in with a caller-built parameter map, and on success keeps the returned LoginData in
 * preferences before reporting it. The map goes to the login repository unchanged, and errors go
 * straight to getCallback().onError. onOk serializes the response with GsonUtils, stores that
 * string under PREFERENCE_LOGIN_DATA and the token under PREFERENCE_TOKEN, then wraps the data in
 * a LoginSmsResponse.
 */
package app.login;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;

import java.util.Map;

public class LoginSmsUseCase extends UseCase<LoginSmsUseCase.LoginSmsRequest, LoginSmsUseCase.LoginSmsResponse> {

    @Override
    public void executeUseCase(final LoginSmsRequest requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance())
                .loginSms(requestValues.params, new DataSourceCallbacks.LoginDataCallback() {
                    @Override
                    public void onError(int code, String message) {
                        getCallback().onError(code, message);
                    }

                    @Override
                    public void onOk(LoginData response) {
                        String userString = GsonUtils.fromObject(response);

                        // Both preference writes come before onSuccess, so the success handler
                        // runs after the stored login data and token have been replaced.
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", userString);

                        PreferencesRepository.getDefaultInstance()
                                .setString("PREFERENCE_TOKEN", response.getToken());

                        getCallback().onSuccess(new LoginSmsResponse(response));
                    }
                });
    }

    public static class LoginSmsRequest implements UseCase.RequestValues {
        /**
         * Passed to loginSms as is: this class adds no keys and makes no copy of the map.
         */
        public Map<String, Object> params;

        public LoginSmsRequest(Map<String, Object> params) {
            this.params = params;
        }

    }

    public static class LoginSmsResponse implements UseCase.ResponseValues {
        public LoginData data;

        public LoginSmsResponse(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }
}
