/*
 * Runs the login repository's validCode call with the request's param map. The other use cases
 * shown here use the common repository instead. The string reply is dropped, and success is
 * signalled with an empty ValidCodeResponseValues.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;

import java.util.Map;

/**
 * 说明：验证码
 */

public class ValidCodeUseCase
  extends UseCase<ValidCodeUseCase.ValidCodeRequestValues, ValidCodeUseCase.ValidCodeResponseValues> {

  @Override public void executeUseCase(final ValidCodeRequestValues requestValues) {
    LoginRepository.getInstance(LoginRemoteDataSource.getInstance())
        .validCode(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {
          @Override public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          // data is not kept: callers learn only that the call succeeded, not the reply text.
          @Override public void onOk(String data) {
            getCallback().onSuccess(new ValidCodeResponseValues());
          }
        });
  }

  public static class ValidCodeRequestValues implements UseCase.RequestValues {
    public Map<String, Object> params;

    public ValidCodeRequestValues(Map<String, Object> params) {
      this.params = params;
    }

    public Map getParams() {
      return params;
    }
  }

  public static class ValidCodeResponseValues implements UseCase.ResponseValues {
  }
}
