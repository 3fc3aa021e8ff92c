/*
 * Verifies an SMS code for a mobile number through one of four SmsAuthRepository methods, chosen
 * by the request's type. executeUseCase builds one StringCallback that relays a returned string to
 * onSuccess and an error's code and message to onError. It then switches on getType and passes
 * mobile, code and that callback to the matching method. Each branch obtains the repository
 * through getInstance with the remote data source.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.sms.auth.SmsAuthRemoteDataSource;
import com.talrinex.data.common.sms.auth.SmsAuthRepository;

public class SmsAuthTask extends UseCase<SmsAuthTask.RequestValues, SmsAuthTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {
        // Built once before the switch, so every branch reports through the same relay.
        DataSourceCallbacks.StringCallback callback = new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        };

        // There is no default branch: a type outside the four constants matches nothing, so
        // executeUseCase returns without calling the repository or the callback.
        switch (requestValues.getType()) {
            case RequestValues.TYPE_REGISTER:
                // 注册
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsRegisterAuth(requestValues.getMobile(),
                        requestValues.getCode(), callback);
                // Each break stops fall-through; without it, a register request would also run the
                // bind-phone call with the same callback.
                break;
            case RequestValues.TYPE_BIND_PHONE:
                // 绑定手机号码
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsBindPhoneAuth(requestValues.getMobile(),
                        requestValues.getCode(), callback);
                break;
            // The case order differs from the constant values, with TYPE_CURRENT_MOBILE being 3
            // and TYPE_MODIFY_PASSWORD being 2, which has no effect on a switch.
            case RequestValues.TYPE_CURRENT_MOBILE:
                // 验证当前使用的手机号码
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsCurrentMobileAuth(requestValues.getMobile(),
                        requestValues.getCode(), callback);
                break;
            case RequestValues.TYPE_MODIFY_PASSWORD:
                // 修改密码前验证手机号码
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsModifyPasswordAuth(requestValues.getMobile(),
                        requestValues.getCode(), callback);
                break;
        }
    }


    public static class RequestValues implements UseCase.RequestValues {

        /**
         * The four values must stay distinct, because each serves as a case label in
         * executeUseCase.
         */
        public static final int TYPE_REGISTER = 0x00000000;
        public static final int TYPE_BIND_PHONE = 0x00000001;
        public static final int TYPE_MODIFY_PASSWORD = 0x00000002;
        public static final int TYPE_CURRENT_MOBILE = 0x00000003;

        /**
         * Read once, by the switch in executeUseCase; mobile and code are passed unchanged to
         * whichever method it selects.
         */
        public int type;
        public String mobile;
        public String code;


        public RequestValues(int type, String mobile, String code) {
            this.type = type;
            this.mobile = mobile;
            this.code = code;
        }

        public int getType() {
            return type;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCode() {
            return code;
        }

        /**
         * Each factory only fixes the type. Using them avoids passing a raw int that the switch in
         * executeUseCase would not match.
         */
        public static RequestValues register(String mobile, String code) {
            return new RequestValues(TYPE_REGISTER, mobile, code);
        }

        public static RequestValues bindPhone(String mobile, String code) {
            return new RequestValues(TYPE_BIND_PHONE, mobile, code);
        }

        public static RequestValues modifyPassword(String mobile, String code) {
            return new RequestValues(TYPE_MODIFY_PASSWORD, mobile, code);
        }

        public static RequestValues currentMobile(String mobile, String code) {
            return new RequestValues(TYPE_CURRENT_MOBILE, mobile, code);
        }


    }


    public static class ResponseValues implements UseCase.ResponseValues {

        public String value;


        public ResponseValues(String value) {

            this.value = value;

        }

        /**
         * The string passed to onOk, whichever of the four verifications produced it.
         */
        public String getValue() {
            return value;
        }


    }
}
