/*
 * Feeds a course-publishing screen. Three independent loads fetch course categories, teach types
 * and the already published classes. publishCourse sends the filled-in course as a JSON string
 * along with the logged-in user's id. Categories, classes and publishing run through
 * UseCaseScheduler and report errors via showError, while teach types come back from TypeManager's
 * callback; only publishCourse shows and hides the loading indicator.
 */
package app.teach.publish;

import com.talrinex.data.model.KeyValue;
import com.telvito.zhaojiajiao.AppImpl;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.ClassListUseCase;
import app.core.usecase.CommitPushUseCase;
import app.core.usecase.HomeCourseListTask;
import app.mvp.BasePresenter;
import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeachPublishPresenterImpl extends BasePresenter<TeachPublishContract.TeachPublishView>
    implements TeachPublishContract.TeachPublishPresenter{
    @Override
    public void loadCategories() {

        // The category request takes no parameters.
        HomeCourseListTask.RequestValues request2 = new HomeCourseListTask.RequestValues();

        UseCaseScheduler.getInstance().execute(new HomeCourseListTask(), request2, new
            UseCase.UseCaseCallback<HomeCourseListTask.ResponseValues>() {
            @Override
            public void onSuccess(HomeCourseListTask.ResponseValues response) {

                if (isViewAttached()) {
                    getView().showCategories(response.getCourses());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().showError(message);
                }
            }
        });

    }

    @Override
    public void loadTeachTypes() {
        // Asks TypeManager for the teach-type list; the answer arrives through the callback.
        TypeManager.getInstance().loadTypes(TypeManager.TEACH_TYPE, new TypeCallback() {
            @Override
            public void onLoaded(List<KeyValue> types) {
                // A null or empty list is ignored, so the view keeps whatever it showed before.
                if (types != null && types.size() > 0)
                    getView().showTeachTypes(types);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void loadPublishedCourses() {
        UseCaseScheduler.getInstance().execute(new ClassListUseCase(), new ClassListUseCase.ClassListRequestValues(), new UseCase.UseCaseCallback<ClassListUseCase.ClassListResponseValues>() {
            @Override
            public void onSuccess(ClassListUseCase.ClassListResponseValues response) {
                // A null class list is skipped rather than passed to the view.
                if (isViewAttached() && response.getClasses() != null) {
                    getView().showPublishedCourses(response.getClasses());
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().showError(message);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void retry() {
    }

    @Override
    public void publishCourse(String coursePublishJson) {

        // Shows the indicator first; success and error both hide it before reporting.
        getView().showLoading();

        Map<String,Object> params = new HashMap<>();

        // The request carries the caller's JSON under coursePublishJson, plus the logged-in user's
        // id.
        params.put("coursePublishJson",coursePublishJson);
        params.put("uid", AppImpl.getInstance().getLoginUserId());

        UseCaseScheduler.getInstance().execute(new CommitPushUseCase()
            , new CommitPushUseCase.CommitPushRequestValues(params)
            , new UseCase.UseCaseCallback<CommitPushUseCase.CommitPushResponseValues>() {
                @Override
                public void onSuccess(CommitPushUseCase.CommitPushResponseValues response) {
                    if(isViewAttached()) {

                        getView().hideLoading();
                        getView().onPublishSuccess();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if(isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(message);
                    }
                }
            }
        );

    }
}
