/*
 * Sends the request's param map to the common repository's collect call. The boolean it returns
 * becomes CollectResponseValues.collected, and errors go to the stored callback unchanged.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：收藏
 */
public class CollectUseCase
    extends UseCase<CollectUseCase.CollectRequestValues, CollectUseCase.CollectResponseValues> {

  @Override
  public void executeUseCase(CollectRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .collect(requestValues.params, new DataSourceCallbacks.BooleanCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(boolean data) {
            // The boolean passes through as is; what true means is decided by the data source, not
            // here.
            getCallback().onSuccess(new CollectResponseValues(data));
          }
        });
  }

  public static class CollectRequestValues implements UseCase.RequestValues {

    public Map<String, Object> params;

    public CollectRequestValues(Map<String, Object> params) {
      this.params = params;
    }
  }

  public static class CollectResponseValues implements UseCase.ResponseValues {

    /**
     * Primitive, so a successful reply always carries true or false, never null.
     */
    public boolean collected;

    public CollectResponseValues(boolean collected) {
      this.collected = collected;
    }

    public boolean getCollected() {
      return collected;
    }
  }
}
