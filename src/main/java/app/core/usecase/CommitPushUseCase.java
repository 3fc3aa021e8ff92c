/*
 * Sends the request's param map to the common repository's commitPush. A no-data success becomes
 * an empty CommitPushResponseValues, and errors pass to the stored callback with their code and
 * message.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：提交推送
 */
public class CommitPushUseCase extends UseCase<CommitPushUseCase.CommitPushRequestValues,
    CommitPushUseCase.CommitPushResponseValues> {

  @Override
  public void executeUseCase(CommitPushRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .commitPush(requestValues.params, new DataSourceCallbacks.Callback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override public void onOk() {
            getCallback().onSuccess(new CommitPushResponseValues());
          }
        });
  }

  public static class CommitPushRequestValues implements RequestValues {

    /**
     * Passed on as given; this class adds nothing and checks nothing.
     */
    public Map<String, Object> params;

    public CommitPushRequestValues(Map<String, Object>
        params) {
      this.params = params;
    }
  }

  /**
   * Has no fields; reaching onSuccess is the whole result.
   */
  public static class CommitPushResponseValues implements ResponseValues {
  }
}
