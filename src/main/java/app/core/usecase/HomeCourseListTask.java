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
public class HomeCourseListTask extends UseCase<HomeCourseListTask.Request2, HomeCourseListTask.Response2> {

    @Override
    public void executeUseCase(Request2 requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).HomeCourseList(new DataSourceCallbacks.HomeCourseListCallback() {
            @Override
            public void onOk(List<HomeTeachCourse> bean) {
                // The list is wrapped as received, empty or not.
                getCallback().onSuccess(new Response2(bean));
            }

            @Override
            public void onError(int code, String msg) {
                // Error code and message are forwarded unchanged.
                getCallback().onError(code, msg);
            }
        });
    }


    /**
     * Carries no fields; an empty instance is enough.
     */
    public static class Request2 implements UseCase.RequestValues {

        public Request2() {

        }


    }



    public static class Response2 implements UseCase.ResponseValues {

        public List<HomeTeachCourse> courses;


        public Response2(List<HomeTeachCourse> courses) {

            this.courses = courses;

        }

        public List<HomeTeachCourse> getCourses() {
            return courses;
        }


    }
}
