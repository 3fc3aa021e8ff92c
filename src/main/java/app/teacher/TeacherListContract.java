/*
 * Combines the shared interfaces into a paged, refreshable list presenter and a list view of
 * teacher course models that also supplies the user's coordinates.
 */
package app.teacher;

import com.talrinex.data.model.TeacherCourseModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

public interface TeacherListContract {
  interface TeacherListPresenter extends Presenter<TeacherListView>,
          ViewContracts.Refreshable,
          ViewContracts.PagedView<Void> {
  }

  interface TeacherListView extends BaseView
          , ViewContracts.ListView<TeacherCourseModel>
          , ViewContracts.StateView {
    void setHasData(boolean hasData);

    String getLongitude();

    String getLatitude();
  }
}
