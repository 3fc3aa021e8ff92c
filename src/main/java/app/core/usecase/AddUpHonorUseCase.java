/*
 * Submits an honor entry. The params map and the honor string go as separate arguments to the
 * common repository's addUpHonor. Its no-data success becomes an empty AddUpHonorResponseValues,
 * and errors go to the stored callback unchanged.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：添加荣誉
 */
public class AddUpHonorUseCase
    extends UseCase<AddUpHonorUseCase.AddUpHonorRequestValues, AddUpHonorUseCase.AddUpHonorResponseValues> {

  @Override
  public void executeUseCase(AddUpHonorRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource
        .getInstance())
        .addUpHonor(requestValues.params,
            requestValues.getHonor(), new DataSourceCallbacks.Callback() {
              @Override
              public void onError(int errorCode, String message) {
                getCallback().onError(errorCode, message);
              }

              @Override
              public void onOk() {
                getCallback().onSuccess(new AddUpHonorResponseValues());
              }
            });
  }

  public static class AddUpHonorRequestValues implements RequestValues {

    public String honor;
    public Map<String, Object> params;

    public AddUpHonorRequestValues(Map<String,
        Object> params, String honor) {
      this.params = params;
      this.honor = honor;
    }

    public String getHonor() {
      return honor;
    }
  }

  /**
   * Carries nothing; reaching onSuccess is the whole result.
   */
  public static class AddUpHonorResponseValues implements ResponseValues {
  }
}
