/*
 * Fetches a single dynamic entry, delivered as a FriendListModel, from the common repository with
 * a string parameter map; executeUseCase passes the map from getParams to getDynamicDetail, wraps
 * a result in ResponseValues for onSuccess, and sends an error's code and message to onError
 * unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.FriendListModel;

import java.util.Map;

public class DynamicDetailTask extends UseCase<DynamicDetailTask.RequestValues, DynamicDetailTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getDynamicDetail(requestValues.getParams(), new DataSourceCallbacks.DynamicDetailCallback() {
            @Override
            public void onOk(FriendListModel bean) {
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
         * Declared with the raw Map type, so callers of this getter lose the String-to-String
         * typing of the params field.
         */
        public Map getParams() {
            return params;
        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public FriendListModel dynamicDetail;


        public ResponseValues(FriendListModel dynamicDetail) {

            this.dynamicDetail = dynamicDetail;

        }

        public FriendListModel getDynamicDetail() {
            return dynamicDetail;
        }


    }
}
