/*
 * Sends the request's string map to the common repository's zan call and wraps the string reply in
 * ZanResponseValues.result. Errors reach the stored callback with their original code and message.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：点赞
 */

public class ZanUseCase extends UseCase<ZanUseCase.ZanRequestValues, ZanUseCase.ZanResponseValues> {

  @Override
  public void executeUseCase(ZanRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .zan(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(String data) {
            // The reply is kept as a raw string; no parsing happens here.
            getCallback().onSuccess(new ZanResponseValues(data));
          }
        });
  }

  public static class ZanResponseValues implements UseCase.ResponseValues {

    public String result;

    public ZanResponseValues(String result) {
      this.result = result;
    }

    public String getResult() {
      return result;
    }
  }

  public static class ZanRequestValues implements UseCase.RequestValues {

    /**
     * Keys and values are both strings; getParams returns this map as a raw Map.
     */
    public Map<String, String> params;

    public ZanRequestValues(Map<String, String> params) {
      this.params = params;
    }

    public Map getParams() {
      return params;
    }
  }
}
