/*
 * Submits a string parameter map through the common repository's putDynamic call and reports the
 * string it returns; the map comes from getParams, a returned string is wrapped in ResponseValues
 * for onSuccess, and any error code and message go to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

public class PutDynamicTask extends UseCase<PutDynamicTask.RequestValues, PutDynamicTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).putDynamic(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {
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

        public Map<String, String> params;


        public RequestValues(Map<String, String> params) {

            this.params = params;

        }

        /**
         * Raw Map return type, which loses the field's String-to-String typing for callers.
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
         * The string received in onOk.
         */
        public String getValue() {
            return value;
        }


    }
}
