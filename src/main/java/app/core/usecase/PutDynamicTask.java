package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * Submits a dynamic with string parameters. The success value is the raw string the repository
 * returns.
 */
public class PutDynamicTask extends UseCase<PutDynamicTask.Request2, PutDynamicTask.Response2> {

    @Override
    public void executeUseCase(Request2 requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).putDynamic(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String bean) {
                // The string is passed on as received, including null or empty.
                getCallback().onSuccess(new Response2(bean));
            }

            @Override
            public void onError(int code, String msg) {
                // Error code and message are forwarded unchanged.
                getCallback().onError(code, msg);
            }
        });
    }


    public static class Request2 implements UseCase.RequestValues {

        public Map<String, String> params;


        public Request2(Map<String, String> params) {

            // Kept by reference, not copied.
            this.params = params;

        }

        public Map getParams() {
            return params;
        }


    }



    public static class Response2 implements UseCase.ResponseValues {

        public String value;


        public Response2(String value) {

            this.value = value;

        }

        public String getValue() {
            return value;
        }


    }
}
