/*
 * Loads one page of TeacherCourseModel entries through the common repository's myCollList call
 * with a caller-supplied parameter map. The page arrives through a TeacherPageCallback, the same
 * callback type TeacherListTask uses, and is wrapped in ResponseValues for onSuccess. Errors pass
 * their code and message to onError unchanged.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;

import java.util.Map;

public class MyCollListTask extends UseCase<MyCollListTask.RequestValues, MyCollListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        // Reads params directly because there is no getter, so a null request throws here before
        // the call.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).myCollList(requestValues.params, new DataSourceCallbacks.TeacherPageCallback() {
            @Override
            public void onOk(PageData<TeacherCourseModel> bean) {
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

        public PageData<TeacherCourseModel> page;


        public ResponseValues(PageData<TeacherCourseModel> page) {

            this.page = page;

        }

        public PageData<TeacherCourseModel> getPage() {
            return page;
        }


    }
}
