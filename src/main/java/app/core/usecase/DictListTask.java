/*
 * Loads a list of key-value entries from the common repository with a caller-supplied parameter
 * map; executeUseCase passes params to getDictList, wraps a returned List<KeyValue> in
 * ResponseValues for onSuccess, and forwards any error code and message to onError unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.KeyValue;

import java.util.List;
import java.util.Map;

public class DictListTask extends UseCase<DictListTask.RequestValues, DictListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {
        // Reads the params field directly, so a null request throws here before the repository is
        // reached.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getDictList(requestValues.params, new DataSourceCallbacks.DictListCallback() {
            @Override
            public void onOk(List<KeyValue> bean) {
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

    }

    public static class ResponseValues implements UseCase.ResponseValues {

        public List<KeyValue> list;


        public ResponseValues(List<KeyValue> list) {

            this.list = list;

        }

        /**
         * The same list reference the repository passed to onOk.
         */
        public List<KeyValue> getList() {
            return list;
        }


    }
}
