/*
 * Loads one page of PaperListModel entries via the common repository's paperList call with a
 * string-to-string parameter map; executeUseCase reads params directly, wraps a returned PageData
 * in ResponseValues for onSuccess, and relays any error code and message to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.PaperListModel;

import java.util.Map;

public class PaperListTask extends UseCase<PaperListTask.RequestValues, PaperListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        // A null request throws on the params read, before paperList runs.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).paperList(requestValues.params, new DataSourceCallbacks.PaperListCallback() {
            @Override
            public void onOk(PageData<PaperListModel> bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

        /**
         * There is no getter; executeUseCase reads this public field.
         */
        public Map<String, String> params;


        public RequestValues(Map<String, String> params) {

            this.params = params;

        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public PageData<PaperListModel> page;


        public ResponseValues(PageData<PaperListModel> page) {

            this.page = page;

        }

        /**
         * The same PageData reference given to onOk.
         */
        public PageData<PaperListModel> getPage() {
            return page;
        }


    }
}
