/*
 * Declares the home screen's view and presenter pair. The presenter loads teacher courses, home
 * courses, optimizing tutors and two banner sets, and the view shows each list and supplies the
 * longitude and latitude that the teacher course request sends.
 */
package app.home;

import com.talrinex.data.model.BannerModel;
import com.talrinex.data.model.HomeTeachCourse;
import com.talrinex.data.model.OptimizingTutorModel;
import com.talrinex.data.model.TeacherCourseModel;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

import java.util.List;

public interface HomeContract {
    interface HomeView extends BaseView, ViewContracts.LoadingView {
        void showTeacherCourses(List<TeacherCourseModel> teacherCourses);

        String getLongitude();

        String getLatitude();

        void showHomeCourses(List<HomeTeachCourse> courses);

        void showPromoBanners(List<BannerModel> banners);

        void showOptimizingTutors(List<OptimizingTutorModel> tutors);

        void showBanners(List<BannerModel> banners);
    }

    interface HomePresenter extends Presenter<HomeView>, ViewContracts.Retryable {

        void loadTeacherCourses();

        void loadHomeCourses();

        void loadOptimizingTutors();

        void loadPromoBanners();

        void loadBanners();
    }
}
