package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;

import java.util.Map;

/**
 * Loads one page of collected teacher courses. It uses the same page callback type as
 * TeacherListTask, so both yield PageData of TeacherCourseModel.
 */
public class MyCollListTask extends UseCase<MyCollListTask.Request2, MyCollListTask.Response2> {

    @Override
    public void executeUseCase(Request2 requestValues) {

        // The params field is read directly, so a null request fails here.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).myCollList(requestValues.params, new DataSourceCallbacks.TeacherPageCallback() {
            @Override
            public void onOk(PageData<TeacherCourseModel> bean) {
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

        public Map<String, Object> params;


        public Request2(Map<String, Object> params) {

            // Kept by reference, not copied.
            this.params = params;

        }


    }



    public static class Response2 implements UseCase.ResponseValues {

        public PageData<TeacherCourseModel> page;


        public Response2(PageData<TeacherCourseModel> page) {

            this.page = page;

        }

        public PageData<TeacherCourseModel> getPage() {
            return page;
        }


    }
}
