/*
 * Loads one page of TeacherCourseModel entries through the common repository's teacherList call
 * with a caller-supplied parameter map. It uses the same TeacherPageCallback and page type as
 * MyCollListTask and differs only in the repository method called. A returned page is wrapped in
 * ResponseValues for onSuccess, and errors pass their code and message to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;

import java.util.Map;

public class TeacherListTask extends UseCase<TeacherListTask.RequestValues, TeacherListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {
        // params is read as a public field, since this request type has no getter.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).teacherList(requestValues.params, new DataSourceCallbacks.TeacherPageCallback() {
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
