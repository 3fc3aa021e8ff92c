/*
 * Binds a phone number to an account through the register repository, sending eight values from a
 * BindPhoneRequest: country code, phone, password, invite code, SMS code, timestamp, nickname and
 * avatar. The remote result carries no data, so success is reported with a null response and
 * BindPhoneResponse is never constructed here. An error forwards its code and message to
 * getCallback().onError.
 */
package app.register;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.register.RegisterRemoteDataSource;
import com.talrinex.data.register.RegisterRepository;

public class BindPhoneUseCase extends UseCase<BindPhoneUseCase.BindPhoneRequest, BindPhoneUseCase.BindPhoneResponse> {

    @Override
    public void executeUseCase(final BindPhoneRequest requestValues) {
        // Arguments follow the constructor's order. Seven of them are Strings, so a swap of two
        // values here or at the constructor still compiles and sends them in the wrong slots.
        RegisterRepository.getInstance(RegisterRemoteDataSource.getInstance())
                .bindPhone(BindPhoneRequest.getCountryCode(requestValues), BindPhoneRequest.getPhone(requestValues), BindPhoneRequest.getPassword(requestValues),
                        BindPhoneRequest.getInviteCode(requestValues), BindPhoneRequest.getSmsCode(requestValues), BindPhoneRequest.getTimestamp(requestValues),
                        BindPhoneRequest.getNickname(requestValues), BindPhoneRequest.getAvatar(requestValues), new DataSourceCallbacks.Callback() {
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

    public static class BindPhoneRequest implements UseCase.RequestValues {

        public String countryCode;
        public String phone;
        public String password;
        public String inviteCode;
        public String smsCode;
        /**
         * The only non-String field. As a long primitive it cannot be null and keeps whatever the
         * caller passed; this class reads no clock and sets no value of its own.
         */
        public long timestamp;
        public String nickname;
        public String avatar;

        /**
         * Every field must be supplied here, since there is no other constructor and no setter,
         * though the public fields can still be reassigned before execution.
         */
        public BindPhoneRequest(String countryCode, String phone, String password, String inviteCode, String smsCode, long timestamp, String nickname, String avatar) {
            this.countryCode = countryCode;
            this.phone = phone;
            this.password = password;
            this.inviteCode = inviteCode;
            this.smsCode = smsCode;
            this.timestamp = timestamp;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public static String getCountryCode(BindPhoneRequest request) {
            return request.countryCode;
        }

        public static String getPhone(BindPhoneRequest request) {
            return request.phone;
        }

        public static String getPassword(BindPhoneRequest request) {
            return request.password;
        }

        public static String getInviteCode(BindPhoneRequest request) {
            return request.inviteCode;
        }

        public static String getSmsCode(BindPhoneRequest request) {
            return request.smsCode;
        }

        public static long getTimestamp(BindPhoneRequest request) {
            return request.timestamp;
        }

        public static String getNickname(BindPhoneRequest request) {
            return request.nickname;
        }

        public static String getAvatar(BindPhoneRequest request) {
            return request.avatar;
        }
    }

    public static class BindPhoneResponse implements UseCase.ResponseValues {
    }
}
