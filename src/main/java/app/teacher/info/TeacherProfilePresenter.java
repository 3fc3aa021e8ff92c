/*
 * Loads a teacher's profile and toggles whether the logged-in user has collected that teacher.
 * Both actions show a loading state on the view and run a use case through UseCaseScheduler. If
 * the view is still attached, the callback then hides the loading state and shows either the
 * result or the error message. start loads the profile straight away.
 */
package app.teacher.info;

import com.telvito.zhaojiajiao.AppImpl;

import app.teacher.info.TeacherInfoContract.TeacherInfoPresenter;
import app.teacher.info.TeacherInfoContract.TeacherInfoView;
import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.CollectUseCase;
import app.core.usecase.LoginTeacherListTask;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TeacherProfilePresenter extends BasePresenter<TeacherInfoView> implements TeacherInfoPresenter {
   public int pageNo;

   public TeacherProfilePresenter(){
      pageNo = 1;
   }

   @Override
   public void start() {
      loadTeacherInfo();
   }

   @Override
   public void toggleCollect() {
      // showLoading runs before the request, and hideLoading runs on both success and failure.
      getView().showLoading();
      Map<String, Object> params = new HashMap<>();
      // The view's id is sent under teacherInfoId here, but under memberId by loadTeacherInfo.
      params.put("teacherInfoId", getView().getId());
      // uid is always sent here, unlike loadTeacherInfo, which adds it only for a logged-in user.
      params.put("uid",AppImpl.getInstance().getLoginUserId());

      UseCaseScheduler.getInstance().execute(
              new CollectUseCase(),
              new CollectUseCase.CollectRequestValues(params),
              new UseCase.UseCaseCallback<CollectUseCase.CollectResponseValues>() {
                 @Override
                 public void onSuccess(CollectUseCase.CollectResponseValues response) {
                    if(isViewAttached()) {
                       getView().hideLoading();
                       // The follow state shown comes from the server's collected flag; it is not
                       // flipped locally.
                       getView().showFollowState(
                               response.getCollected()
                       );
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().hideLoading();
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void loadTeacherInfo() {
      // getView is called before the request with no attached check, so the view must be attached
      // when this runs.
      getView().showLoading();
      Map<String, Object> params = new HashMap<>();
      params.put("memberId", getView().getId());
      if(AppImpl.getInstance().isLoggedIn()) {
         params.put("uid", AppImpl.getInstance().getLoginUserId());
      }

      UseCaseScheduler.getInstance().execute(
              new LoginTeacherListTask(),
              new LoginTeacherListTask.RequestValues(params),
              new UseCase.UseCaseCallback<LoginTeacherListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(LoginTeacherListTask.ResponseValues response) {
                    if(isViewAttached()) {
                       getView().hideLoading();
                       getView().showTeacherInfo(
                               response.getTeacherInfo()
                       );
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().hideLoading();
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void retry() {

   }
}
