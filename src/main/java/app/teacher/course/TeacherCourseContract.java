/*
 * Declares the contract for a paged teacher-course list screen. The view supplies its location and
 * the course, class and teach type filters. The presenter fills it with list pages and with
 * separate lists of home courses, teach types and categories.
 */
package app.teacher.course;

import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.TeacherCourseModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

import java.util.List;

public interface TeacherCourseContract {
   interface TeacherCoursePresenter extends Presenter<TeacherCourseView>,
           ViewContracts.Refreshable,
           ViewContracts.PagedView<Void> {

      void loadHomeCourses();

      void loadTeachTypes();

      void loadCategories();
   }

   interface TeacherCourseView extends BaseView, ViewContracts.StateView,
           ViewContracts.ListView<TeacherCourseModel> {
      void setHasContent(boolean b);

      String getLongitude();

      String getLatitude();

      void showHomeCourses(List<HomeTeachCourse> courses);

      String getCourseId();

      void showTeachTypes(List<KeyValue> types);

      void showCategories(List<HomeTeachCourse> classes);

      String getTeachType();

      String getClassId();
   }
}
