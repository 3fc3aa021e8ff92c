/*
 * Pairs a refreshable, pageable course-list presenter with a view that has list, empty, failure
 * and error states. The view also supplies location, a user id and a switch for load-more.
 */
package app.teach.course;

import com.talrinex.data.model.TeacherCourseModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

public interface TeacherCourseContract {

    interface TeacherCoursePresenter extends Presenter<TeacherCourseView>,
            ViewContracts.Refreshable, ViewContracts.PagedView<Void> {

    }


    interface TeacherCourseView extends BaseView, ViewContracts.StateView,
            ViewContracts.ListView<TeacherCourseModel> {
        String getLatitude();

        String getLongitude();

        String getUid();

        /**
         * Lets the presenter turn paging off after an empty first page or a failed refresh.
         */
        void setLoadMoreEnabled(boolean enable);

    }

}
