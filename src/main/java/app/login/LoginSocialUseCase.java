/*
 * Logs in through a social account identified by a type number, an id and an access token, then
 * caches the result. The login repository gets the three request values in that order, and on
 * error the code and message pass through. On success the LoginData is serialized with GsonUtils
 * and stored under PREFERENCE_LOGIN_DATA, its token is stored under PREFERENCE_TOKEN, and only
 * then is a LoginSocialResponse handed to getCallback().onSuccess.
 */
package app.login;

import app.core.UseCase;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;

public class LoginSocialUseCase extends UseCase<LoginSocialUseCase.LoginSocialRequest, LoginSocialUseCase.LoginSocialResponse> {

    @Override
    public void executeUseCase(final LoginSocialRequest requestValues) {
        // Argument order is type, id, token. socialId and accessToken are both Strings, so
        // swapping them still compiles and would send the id in the token's place.
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance())
                .loginSocial(LoginSocialRequest.getSocialType(requestValues), LoginSocialRequest.getSocialId(requestValues), LoginSocialRequest.getAccessToken(requestValues),
                        new DataSourceCallbacks.LoginDataCallback() {
                            @Override
                            public void onError(int code, String message) {
                                getCallback().onError(code, message);
                            }

                            @Override
                            public void onOk(LoginData response) {
                                String userString = GsonUtils.fromObject(response);

                                PreferencesRepository.getDefaultInstance().setString("PREFERENCE_LOGIN_DATA", userString);

                                PreferencesRepository.getDefaultInstance()
                                        .setString("PREFERENCE_TOKEN", response.getToken());

                                getCallback().onSuccess(new LoginSocialResponse(response));
                            }
                        });
    }

    public static class LoginSocialRequest implements UseCase.RequestValues {
        /**
         * A primitive int, so it can never be null and defaults to 0 if the caller passes nothing
         * meaningful; this class gives the numbers no meaning and passes them through.
         */
        public int socialType;
        public String socialId;
        public String accessToken;

        public LoginSocialRequest(int socialType, String socialId, String accessToken) {
            this.socialType = socialType;
            this.socialId = socialId;
            this.accessToken = accessToken;
        }

        /**
         * Static getters read fields of the passed request, so a null request throws
         * NullPointerException.
         */
        public static int getSocialType(LoginSocialRequest request) {
            return request.socialType;
        }

        public static String getSocialId(LoginSocialRequest request) {
            return request.socialId;
        }

        public static String getAccessToken(LoginSocialRequest request) {
            return request.accessToken;
        }
    }

    public static class LoginSocialResponse implements UseCase.ResponseValues {

        public LoginData data;

        public LoginSocialResponse(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return this.data;
        }
    }
}
