/*
 * Defines the value types for a login-data step: a request of three strings (username, secret and
 * captcha) stored as given, and a response that wraps one LoginData and returns it unchanged from
 * getData.
 */
package app.register;

import app.core.UseCase;
import com.talrinex.data.http.data.LoginData;

public class GetLoginDataUseCase extends UseCase<GetLoginDataUseCase.LoginDataRequest, GetLoginDataUseCase.LoginDataResponse> {


    @Override
    public void executeUseCase(LoginDataRequest requestValues) {

    }

    public static class LoginDataRequest implements UseCase.RequestValues {
        public String username;
        public String secret;
        public String captcha;

        /**
         * Strings are kept as passed, with no trimming or null checks.
         */
        public LoginDataRequest(String username, String secret, String captcha) {
            this.username = username;
            this.secret = secret;
            this.captcha = captcha;
        }
    }

    public static class LoginDataResponse implements UseCase.ResponseValues {
        public LoginData data;

        public LoginDataResponse(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }
}
