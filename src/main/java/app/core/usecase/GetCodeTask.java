/*
 * Requests a code through the login repository rather than the common one, using a caller-supplied
 * parameter map; the string the repository returns is wrapped in ResponseValues for onSuccess, and
 * an error's code and message are relayed to onError unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;

import java.util.Map;

public class GetCodeTask extends UseCase<GetCodeTask.RequestValues, GetCodeTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        // A null request fails at getParams before any call is made.
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).getCode(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {

            @Override
            public void onOk(String bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

        public Map<String, Object> params;


        public RequestValues(Map<String, Object> params) {

            this.params = params;

        }

        /**
         * Raw Map return type, although the declared field is Map<String, Object>.
         */
        public Map getParams() {
            return params;
        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public String value;


        public ResponseValues(String value) {

            this.value = value;

        }

        /**
         * The string given to onOk by the repository's StringCallback.
         */
        public String getValue() {
            return value;
        }


    }
}
