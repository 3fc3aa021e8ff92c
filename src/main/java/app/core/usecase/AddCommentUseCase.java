/*
 * Posts a comment. executeUseCase passes the request's string map to the shared common repository
 * and turns its string reply into AddCommentResponseValues, while errors go to the stored callback
 * unchanged. The callback must be set before run, as UseCaseScheduler.execute does.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;

import java.util.Map;

/**
 * 说明：发表评论
 */
public class
AddCommentUseCase
    extends UseCase<AddCommentUseCase.AddCommentRequestValues, AddCommentUseCase.AddCommentResponseValues> {

  @Override
  public void executeUseCase(AddCommentRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource
        .getInstance())
        .addComment(requestValues.getParams(), new DataSourceCallbacks.StringCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(String data) {
            // The reply string is kept as received; nothing parses it here.
            getCallback().onSuccess(new AddCommentResponseValues(data));
          }
        });
  }

  public static class AddCommentRequestValues implements UseCase.RequestValues {

    public Map<String, String> params;

    public AddCommentRequestValues(Map<String, String> params) {
      this.params = params;
    }

    /**
     * Returns the map given to the constructor, typed as a raw Map.
     */
    public Map getParams() {
      return params;
    }
  }

  public static class AddCommentResponseValues implements UseCase.ResponseValues {

    public String result;

    public AddCommentResponseValues(String result) {
      this.result = result;
    }

    public String getResult() {
      return result;
    }
  }
}
