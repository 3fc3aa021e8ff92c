/*
 * Declares the teacher profile contract. The view supplies the teacher id and shows the profile
 * and its follow state, and the presenter loads the profile and toggles collecting it.
 */
package app.teacher.info;

import com.talrinex.data.model.LoginTeacherInfo;

import app.mvp.BaseView;
import app.mvp.Presenter;
import app.mvp.ViewContracts;

public interface TeacherInfoContract {
   interface TeacherInfoPresenter extends Presenter<TeacherInfoView>,
           ViewContracts.Retryable {
      void toggleCollect();

      void loadTeacherInfo();
   }

   interface TeacherInfoView extends BaseView, ViewContracts.LoadingView {
      String getId();

      void showTeacherInfo(LoginTeacherInfo teacherInfo);

      void showFollowState(boolean isCollect);

      String getLoginUserId();
   }
}
