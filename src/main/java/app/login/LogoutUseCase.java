/*
 * Logs out through the login repository and clears cached session data whatever the server
 * answers. Both callbacks overwrite PREFERENCE_USER_DATA, PREFERENCE_LOGIN_DATA and
 * PREFERENCE_HOME_DATA with empty strings before notifying the caller, so the local data is gone
 * even when onError is reported.
 */
package app.login;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;

public class LogoutUseCase extends UseCase<LogoutUseCase.LogoutRequest, LogoutUseCase.LogoutResponse> {

    @Override
    public void executeUseCase(final LogoutRequest requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).logout(new DataSourceCallbacks.Callback() {
            @Override
            public void onError(int code, String message) {
                // Keys are blanked with empty strings rather than removed, so readers of these
                // preferences must treat an empty value as no data.
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_USER_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_HOME_DATA", "");

                getCallback().onError(code, message);
            }

            @Override
            public void onOk() {
                // These are the same three writes as on the error path. Success carries a null
                // response because LogoutResponse holds nothing.
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_USER_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", "");
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_HOME_DATA", "");

                getCallback().onSuccess(null);
            }
        });
    }

    public static class LogoutRequest implements UseCase.RequestValues {

    }

    public static class LogoutResponse implements UseCase.ResponseValues {

    }
}
