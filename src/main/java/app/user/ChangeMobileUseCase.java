/*
 * Changes the account's mobile number through the user repository, sending the password, the new
 * mobile and the SMS code in that order. An error passes its code and message to
 * getCallback().onError. Success is reported with a null response, and ChangeMobileResponse is
 * never built here.
 */
package app.user;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;

public class ChangeMobileUseCase extends UseCase<ChangeMobileUseCase.ChangeMobileRequest, ChangeMobileUseCase.ChangeMobileResponse> {

    @Override
    public void executeUseCase(final ChangeMobileRequest requestValues) {
        // All three arguments are Strings, so the order of these getter calls is the only thing
        // keeping password, mobile and SMS code in their right slots.
        UserRepository.getInstance(UserRemoteDataSource.getInstance())
                .changeMobile(ChangeMobileRequest.getPassword(requestValues), ChangeMobileRequest.getMobile(requestValues), ChangeMobileRequest.getSmsCode(requestValues),
                        new DataSourceCallbacks.Callback() {
                            @Override
                            public void onError(int code, String message) {
                                getCallback().onError(code, message);
                            }

                            @Override
                            public void onOk() {
                                getCallback().onSuccess(null);
                            }
                        });
    }

    public static class ChangeMobileRequest implements UseCase.RequestValues {

        public String password;
        public String mobile;
        public String smsCode;

        public ChangeMobileRequest(String password, String mobile, String smsCode) {
            this.password = password;
            this.mobile = mobile;
            this.smsCode = smsCode;
        }

        /**
         * Static getters read the field from the given request, so passing null throws
         * NullPointerException.
         */
        public static String getPassword(ChangeMobileRequest request) {
            return request.password;
        }

        public static String getMobile(ChangeMobileRequest request) {
            return request.mobile;
        }

        public static String getSmsCode(ChangeMobileRequest request) {
            return request.smsCode;
        }
    }

    public static class ChangeMobileResponse implements UseCase.ResponseValues {
    }
}
