/*
 * Sends the request's param map to the common repository's cancelled call. A no-data success
 * becomes an empty CancelledResponseValues, and errors reach the stored callback with their
 * original code and message.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：取消
 */
public class CancelledUseCase
    extends UseCase<CancelledUseCase.CancelledRequestValues, CancelledUseCase.CancelledResponseValues> {

  @Override
  public void executeUseCase(CancelledRequestValues requestValues) {
    // getCallback() is read inside the anonymous callback, so it must be set before the data
    // source answers.
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .cancelled(requestValues.params, new DataSourceCallbacks.Callback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override public void onOk() {
            getCallback().onSuccess(new CancelledResponseValues());
          }
        });
  }

  public static class CancelledRequestValues implements UseCase.RequestValues {

    public Map<String, Object> params;

    public CancelledRequestValues(Map<String, Object> params) {
      this.params = params;
    }
  }

  /**
   * Has no fields; a success callback alone tells the caller the call reported ok.
   */
  public static class CancelledResponseValues implements UseCase.ResponseValues {
  }
}
