/*
 * Fetches one course's detail by id from the common repository and relays the outcome to the use
 * case callback. executeUseCase hands the id and an anonymous CourseDetailCallback to
 * CourseDetail, obtaining the repository through getInstance with the remote data source. A
 * returned CourseDetailModel is wrapped in ResponseValues for onSuccess, while errors pass their
 * code and message straight to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CourseDetailModel;

public class CourseDetailTask extends UseCase<CourseDetailTask.RequestValues, CourseDetailTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        // A null request fails at getCourseId before any repository call is made.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).CourseDetail(requestValues.getCourseId(), new DataSourceCallbacks.CourseDetailCallback() {
            @Override
            public void onOk(CourseDetailModel bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                // Nothing is wrapped or translated, so the caller sees the repository's own code
                // and message.
                getCallback().onError(code, msg);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

        public String courseId;


        public RequestValues(String courseId) {

            this.courseId = courseId;

        }

        public String getCourseId() {
            return courseId;
        }

    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public CourseDetailModel detail;


        public ResponseValues(CourseDetailModel detail) {

            this.detail = detail;

        }

        public CourseDetailModel getDetail() {
            return detail;
        }


    }
}
