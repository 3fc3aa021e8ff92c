/*
 * Pairs a course-publishing presenter, which loads categories, teach types and already published
 * courses and publishes a new course, with a view. The view receives those lists, a loading
 * indicator and a success callback.
 */
package app.teach.publish;

import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

import java.util.List;

public interface TeachPublishContract {

    interface TeachPublishPresenter extends Presenter<TeachPublishView>, ViewContracts.Retryable {

        void loadCategories();

        void loadTeachTypes();

        void loadPublishedCourses();

        /**
         * The whole course arrives as one JSON string, built by the caller.
         */
        void publishCourse(String coursePublishJson);
    }

    interface TeachPublishView extends BaseView, ViewContracts.LoadingView {
        void onPublishSuccess();

        void showCategories(List<HomeTeachCourse> types);

        void showTeachTypes(List<KeyValue> teachTypes);

        void showPublishedCourses(List<HomeTeachCourse> classes);
    }
}
