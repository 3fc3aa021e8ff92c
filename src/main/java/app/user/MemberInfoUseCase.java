/*
 * Fetches member information with a caller-supplied parameter map and refreshes the cached login
 * data from the reply. The map goes to the user repository's memberInfo unchanged, and an error
 * forwards its code and message. Success serializes the LoginData with GsonUtils, stores it under
 * PREFERENCE_LOGIN_DATA and then passes a MemberInfoResponse to getCallback().onSuccess.
 */
package app.user;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;

import java.util.Map;

public class MemberInfoUseCase extends UseCase<MemberInfoUseCase.MemberInfoRequest, MemberInfoUseCase.MemberInfoResponse> {

    @Override
    public void executeUseCase(final MemberInfoRequest requestValues) {
        UserRepository.getInstance(UserRemoteDataSource.getInstance()).memberInfo(requestValues.params, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onError(int code, String message) {
                getCallback().onError(code, message);
            }

            @Override
            public void onOk(LoginData data) {
                String userString = GsonUtils.fromObject(data);
                // This is the same preference key the login use cases fill, so this call
                // overwrites what login stored. The token under PREFERENCE_TOKEN is left as it
                // was.
                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", userString);

                getCallback().onSuccess(new MemberInfoResponse(data));
            }
        });
    }

    public static class MemberInfoRequest implements UseCase.RequestValues {
        public Map<String, Object> params;

        public MemberInfoRequest(Map<String, Object> params) {
            this.params = params;
        }
    }

    public static class MemberInfoResponse implements UseCase.ResponseValues {
        public LoginData data;

        public MemberInfoResponse(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }
}
