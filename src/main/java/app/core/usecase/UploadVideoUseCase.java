package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.upload.UploadRemoteDataSource;
import com.talrinex.data.common.upload.UploadRepository;

/**
 * 说明：视频上传
 */
public class UploadVideoUseCase extends UseCase<UploadVideoUseCase.UploadVideoRequestValues,
    UploadVideoUseCase.UploadVideoResponseValues> {

  @Override
  public void executeUseCase(UploadVideoRequestValues requestValues) {
    // Uploads the file at path under the given name. The string the data source returns
    // becomes the response url.
    UploadRepository.getInstance(UploadRemoteDataSource.getInstance())
        .uploadVideo(requestValues.name, requestValues.path,
            new DataSourceCallbacks.StringCallback() {
              @Override
              public void onError(int errorCode, String message) {
                getCallback().onError(errorCode, message);
              }

              @Override
              public void onOk(String data) {
                getCallback().onSuccess(new UploadVideoResponseValues(data));
              }
            });
  }

  /**
   * url holds exactly the string from the upload callback.
   */
  public static class UploadVideoResponseValues implements ResponseValues {

    public String url;

    public UploadVideoResponseValues(String url) {
      this.url = url;
    }

    public String getUrl() {
      return url;
    }
  }

  /**
   * Both fields go to the repository as given. Nothing here checks that the path exists or that
   * the name is set.
   */
  public static class UploadVideoRequestValues implements RequestValues {

    public String name;
    public String path;

    public UploadVideoRequestValues(String name, String path) {
      this.name = name;
      this.path = path;
    }

  }
}
