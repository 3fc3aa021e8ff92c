/*
 * Asks the user repository, built over the remote user source, to change the password using the
 * three strings in a ChangePasswordRequest, and forwards the outcome to the callback from
 * getCallback. An error passes its code and message through unchanged. Success is reported with a
 * null response, so ChangePasswordResponse carries nothing and is never built here.
 */
package app.login;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;

public class ChangePasswordUseCase extends UseCase<ChangePasswordUseCase.ChangePasswordRequest, ChangePasswordUseCase.ChangePasswordResponse> {

    @Override
    public void executeUseCase(final ChangePasswordRequest requestValues) {
        // The three values are handed over as given: nothing in this class compares newPassword
        // with confirmPassword or checks for null or empty strings, so any such check happens in
        // the repository or beyond.
        UserRepository.getInstance(UserRemoteDataSource.getInstance())
                .changePassword(ChangePasswordRequest.getOldPassword(requestValues), ChangePasswordRequest.getNewPassword(requestValues), ChangePasswordRequest.getConfirmPassword(requestValues),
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

    public static class ChangePasswordRequest implements UseCase.RequestValues {
        public String oldPassword;
        public String newPassword;
        public String confirmPassword;

        public ChangePasswordRequest(String oldPassword, String newPassword, String confirmPassword) {
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.confirmPassword = confirmPassword;
        }

        /**
         * Static getters take the request as an argument and read its field directly, so a null
         * request throws NullPointerException here.
         */
        public static String getOldPassword(ChangePasswordRequest request) {
            return request.oldPassword;
        }

        public static String getNewPassword(ChangePasswordRequest request) {
            return request.newPassword;
        }

        public static String getConfirmPassword(ChangePasswordRequest request) {
            return request.confirmPassword;
        }
    }

    public static class ChangePasswordResponse implements UseCase.ResponseValues {

    }
}
