/*
 * Loads the home screen's five data sets by submitting use cases to the shared UseCaseScheduler
 * and passing each result to the attached view. start fires all five loads at once, and none waits
 * on another, so results may reach the view in any order. Each callback first checks
 * isViewAttached, so a response that arrives after the view detaches is dropped. Any failure goes
 * to the view's showError.
 */
package app.home;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;

import app.core.UseCase.UseCaseCallback;
import app.core.UseCaseScheduler;
import app.core.usecase.BannerUseCase;
import app.core.usecase.HomeCourseListTask;
import app.core.usecase.OptimizingTutorListTask;
import app.core.usecase.TeacherListTask;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * HomePresenter实现
 */
public class HomePresenterImpl extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    /**
     * Page number read only by loadTeacherCourses and sent there as a string, so the default 1
     * becomes "1"; the field is public and this class never changes it.
     */
    public int pageNo = 1;

    @Override
    public void start() {
        loadHomeCourses();
        loadOptimizingTutors();
        loadTeacherCourses();
        loadPromoBanners();
        loadBanners();
    }

    /**
     * Has an empty body, so retry has no effect here; a reload needs start or one of the load
     * methods.
     */
    @Override
    public void retry() {
    }

    @Override
    public void loadTeacherCourses() {
        // All values are strings. With pageNo 1 the map holds pageNo "1", pageSize "10", tag "1",
        // and the longitude and latitude that the view reports at the moment this method runs.
        Map map =new HashMap();
        map.put("pageNo",pageNo+"");
        map.put("pageSize","10");
        map.put("tag","1");
        map.put("lng",getView().getLongitude());
        map.put("lat",getView().getLatitude());
        UseCaseScheduler.getInstance().execute(
                new TeacherListTask(),
                new TeacherListTask.RequestValues(map),
                new UseCaseCallback<TeacherListTask.ResponseValues>() {

                    @Override
                    public void onSuccess(TeacherListTask.ResponseValues response) {
                        if (isViewAttached()) {
                            // A null page is ignored, and the view keeps the teacher list it
                            // already shows.
                            PageData<TeacherCourseModel> page = response.getPage();
                            if (page != null) {
                                getView().showTeacherCourses(page.getDataList());
                            }
                        }
                    }

                    // Because start runs five requests, several failures can each call showError
                    // with their own message.
                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void loadHomeCourses() {
        UseCaseScheduler.getInstance().execute(
                new HomeCourseListTask(),
                new HomeCourseListTask.RequestValues(),
                new UseCaseCallback<HomeCourseListTask.ResponseValues>() {
                    @Override
                    public void onSuccess(HomeCourseListTask.ResponseValues response) {
                        if (isViewAttached()) {
                            getView().showHomeCourses(response.getCourses());
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void loadOptimizingTutors() {
        UseCaseScheduler.getInstance().execute(
                new OptimizingTutorListTask(),
                new OptimizingTutorListTask.RequestValues(),
                new UseCaseCallback<OptimizingTutorListTask.ResponseValues>() {

                    @Override
                    public void onSuccess(OptimizingTutorListTask.ResponseValues response) {
                        if (isViewAttached()) {
                            // A null tutor list skips the view update, so the view keeps what it
                            // showed before.
                            if (response.getTutors() != null) {
                                getView().showOptimizingTutors(response.getTutors());
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void loadPromoBanners() {
        // Uses the same BannerUseCase as loadBanners. Only the types value differs, "1" here, and
        // the result goes to showPromoBanners instead of showBanners.
        Map<String, Object> bannerParams = new HashMap<String, Object>();
        bannerParams.put("types", "1");
        UseCaseScheduler.getInstance().execute(
                new BannerUseCase(),
                new BannerUseCase.BannerRequestValues(bannerParams),
                new UseCaseCallback<BannerUseCase.BannerResponseValues>() {
                    @Override
                    public void onSuccess(BannerUseCase.BannerResponseValues response) {
                        if (isViewAttached()) {
                            if (response.getBanners() != null) {
                                getView().showPromoBanners(response.getBanners());
                            }
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }

    @Override
    public void loadBanners() {
        Map<String,Object> map = new HashMap<>();
        // The three types are sent as a single comma-separated string value, not as separate
        // entries.
        map.put("types","0,2,3");
        UseCaseScheduler.getInstance().execute(
                new BannerUseCase(),
                new BannerUseCase.BannerRequestValues(map),
                new UseCaseCallback<BannerUseCase.BannerResponseValues>(){
                    @Override
                    public void onSuccess(BannerUseCase.BannerResponseValues response) {
                        if (isViewAttached()) {
                            if (response.getBanners() != null) {
                                getView().showBanners(response.getBanners());
                            }
                        }
                    }
                    @Override
                    public void onError(int status, String message) {
                        if (isViewAttached()) {
                            getView().showError(message);
                        }
                    }
                }
        );
    }
}
