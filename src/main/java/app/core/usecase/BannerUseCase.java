/*
 * Loads banners. The request's param map goes to the common repository's banner call, and the
 * returned BannerModel list is wrapped in BannerResponseValues for the stored callback. Error
 * codes and messages pass through unchanged.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.BannerModel;

import java.util.List;
import java.util.Map;

/**
 * 说明：Banner
 */
public class BannerUseCase
  extends UseCase<BannerUseCase.BannerRequestValues, BannerUseCase.BannerResponseValues> {

  @Override public void executeUseCase(final BannerRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .banner(requestValues.params, new DataSourceCallbacks.BannerCallback() {
          @Override public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          // The list is stored as received, with no copy or null check, so getBanners returns
          // whatever the data source gave, empty or null included.
          @Override public void onOk(List<BannerModel> bannerModels) {
            getCallback().onSuccess(new BannerResponseValues(bannerModels));
          }
        });
  }

  public static class BannerRequestValues implements RequestValues {
    public Map<String, Object> params;

    public BannerRequestValues(Map<String, Object> params) {
      this.params = params;
    }
  }

  public static class BannerResponseValues implements ResponseValues {

    public List<BannerModel> banners;

    public BannerResponseValues(List<BannerModel> banners) {
      this.banners = banners;
    }

    public List<BannerModel> getBanners() {
      return banners;
    }
  }
}
