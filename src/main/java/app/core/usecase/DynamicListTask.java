/*
 * Loads one page of dynamic entries from the common repository with a string parameter map;
 * executeUseCase hands the map from getParams to getDynamicList, wraps a returned
 * PageData<FriendListModel> in ResponseValues for onSuccess, and forwards a failure's code and
 * message to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.FriendListModel;

import java.util.Map;

public class DynamicListTask extends UseCase<DynamicListTask.RequestValues, DynamicListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getDynamicList(requestValues.getParams(), new DataSourceCallbacks.DynamicListCallback() {
            @Override
            public void onOk(PageData<FriendListModel> bean) {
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
         * Returns the map under the raw Map type, which drops its String-to-String typing for the
         * caller.
         */
        public Map getParams() {
            return params;
        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public PageData<FriendListModel> page;


        public ResponseValues(PageData<FriendListModel> page) {

            this.page = page;

        }

        /**
         * The same PageData reference the repository passed to onOk.
         */
        public PageData<FriendListModel> getPage() {
            return page;
        }


    }
}
