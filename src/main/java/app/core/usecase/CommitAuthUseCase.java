/*
 * Submits an authentication form. The param map goes to the common repository's commitAuth, and
 * the TeacherInfoModel returned on success is wrapped in CommitAuthResponseValues for the stored
 * callback. Errors pass through with their code and message.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.TeacherInfoModel;

import java.util.Map;

/**
 * 说明：提交认证
 */
public class CommitAuthUseCase extends UseCase<CommitAuthUseCase.CommitAuthRequestValues,
    CommitAuthUseCase.CommitAuthResponseValues> {

  @Override
  public void executeUseCase(CommitAuthRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .commitAuth(requestValues.params, new DataSourceCallbacks.AuthCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(TeacherInfoModel data) {
            // The model is passed on as received; nothing here checks it for null.
            getCallback().onSuccess(new CommitAuthResponseValues(data));
          }
        });
  }

  public static class CommitAuthRequestValues implements RequestValues {

    /**
     * Handed to the repository by reference and unchecked, so any keys it needs must be present
     * before execute.
     */
    public Map<String, Object> params;

    public CommitAuthRequestValues(Map<String, Object> params) {
      this.params = params;
    }
  }

  public static class CommitAuthResponseValues implements ResponseValues {

    public TeacherInfoModel teacher;

    public CommitAuthResponseValues(TeacherInfoModel teacher) {
      this.teacher = teacher;
    }

    public TeacherInfoModel getTeacher() {
      return teacher;
    }
  }
}
