/*
 * Fetches one course's detail through a background use case and shows it or an error on the
 * attached view. It also turns a Base64 string into text that the view receives as a key.
 */
package app.coursedetail;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.CourseDetailTask;
import app.mvp.BasePresenter;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class CourseDetailPresenterImpl extends BasePresenter<CourseDetailContract.CourseDetailView>
        implements CourseDetailContract.CourseDetailPresenter {

    @Override
    public void start() {

    }

    @Override
    public void request() {
        // The view is read when the call is made, so a view must be attached then. The request
        // carries the course key, not the course id.
        UseCaseScheduler.getInstance().execute(new CourseDetailTask(), new CourseDetailTask.RequestValues(getView().getCourseKey()), new UseCase.UseCaseCallback<CourseDetailTask.ResponseValues>() {
            @Override
            public void onSuccess(CourseDetailTask.ResponseValues response) {
                if (isViewAttached()) {
                    // A missing detail or an error is shown once; the request is not repeated.
                    if (response.getDetail() != null)
                        getView().showDetail(response.getDetail());
                    else
                        getView().showError("暂无数据");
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
    public void decodeBase64(String data) {
        if (data == null) {
            return;
        }
        final String jsonKey;
        // Bad Base64 makes decode throw IllegalArgumentException, which ends the call without
        // telling the view. Valid input such as aGk= becomes the UTF-8 text hi.
        try {
            jsonKey = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return;
        }
        getView().setDecodedKey(jsonKey);
    }

}
