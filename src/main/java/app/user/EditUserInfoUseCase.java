/*
 * Sends a map of user-info changes through the common repository and caches the updated user it
 * returns. On error the code and message are forwarded. On success the LoginData is serialized
 * with GsonUtils, written to PREFERENCE_LOGIN_DATA, and then wrapped in an EditUserInfoResponse
 * for getCallback().onSuccess. Unlike the login use cases, this one does not write
 * PREFERENCE_TOKEN.
 */
package app.user;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;

import java.util.Map;

public class EditUserInfoUseCase extends UseCase<EditUserInfoUseCase.EditUserInfoRequest, EditUserInfoUseCase.EditUserInfoResponse> {
    @Override
    public void executeUseCase(final EditUserInfoRequest requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .editUserInfo(EditUserInfoRequest.getInfo(requestValues), new DataSourceCallbacks.LoginDataCallback() {
                    @Override
                    public void onError(int code, String message) {
                        getCallback().onError(code, message);
                    }

                    @Override
                    public void onOk(LoginData data) {
                        String userString = GsonUtils.fromObject(data);

                        // The write happens before onSuccess, so the success handler runs after
                        // the stored login data has been replaced.
                        PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", userString);

                        getCallback().onSuccess(new EditUserInfoResponse(data));
                    }
                });
    }

    public static class EditUserInfoRequest implements UseCase.RequestValues {
        public Map<String, Object> info;

        public EditUserInfoRequest(Map<String, Object> info) {
            this.info = info;
        }

        /**
         * Returns the raw Map type, dropping the field's String-to-Object generics. The same map
         * object is passed on, not a copy.
         */
        public static Map getInfo(EditUserInfoRequest request) {
            return request.info;
        }
    }

    public static class EditUserInfoResponse implements UseCase.ResponseValues {
        public LoginData data;

        public EditUserInfoResponse(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }
}
