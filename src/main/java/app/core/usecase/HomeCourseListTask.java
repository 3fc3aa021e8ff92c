/*
 * Fetches the home course list from the common repository by passing only an anonymous
 * HomeCourseListCallback to HomeCourseList; a List<HomeTeachCourse> result is wrapped in
 * ResponseValues for onSuccess, and a failure hands its code and message to onError.
 */
package app.core.usecase;

import app.core.UseCase;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeTeachCourse;

import java.util.List;

/**
 * Loads the home course list. The repository call takes no parameters, so executeUseCase never reads the
 * request.
 */
public class HomeCourseListTask extends UseCase<HomeCourseListTask.RequestValues, HomeCourseListTask.ResponseValues> {

    @Override
    public void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).HomeCourseList(new DataSourceCallbacks.HomeCourseListCallback() {
            @Override
            public void onOk(List<HomeTeachCourse> bean) {
                getCallback().onSuccess(new ResponseValues(bean));
            }

            @Override
            public void onError(int code, String msg) {
                getCallback().onError(code, msg);
            }
        });
    }


    /**
     * Carries no data; it exists so the request type parameter of UseCase is bound to a class of
     * this task.
     */
    public static class RequestValues implements UseCase.RequestValues {

        public RequestValues() {

        }


    }



    public static class ResponseValues implements UseCase.ResponseValues {

        public List<HomeTeachCourse> courses;


        public ResponseValues(List<HomeTeachCourse> courses) {

            this.courses = courses;

        }

        /**
         * The list reference received in onOk.
         */
        public List<HomeTeachCourse> getCourses() {
            return courses;
        }


    }
}
