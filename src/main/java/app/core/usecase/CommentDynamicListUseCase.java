/*
 * Loads one page of comments. The request's string map goes to the common repository's
 * commentDynamicList call, and the returned PageData of CommentModel is wrapped in the response
 * values for the stored callback. Errors pass through as they are.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CommentModel;

import java.util.Map;

/**
 * 说明：动态评论列表
 */
public class CommentDynamicListUseCase extends
    UseCase<CommentDynamicListUseCase.CommentDynamicListRequestValues,
        CommentDynamicListUseCase.CommentDynamicListResponseValues> {

  @Override
  public void executeUseCase(CommentDynamicListRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .commentDynamicList(requestValues.getParams(), new DataSourceCallbacks.CommentDynamicListCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(PageData<CommentModel> data) {
            getCallback().onSuccess(new CommentDynamicListResponseValues(data));
          }
        });
  }

  public static class CommentDynamicListRequestValues implements UseCase.RequestValues {

    public Map<String, String> params;

    public CommentDynamicListRequestValues(Map<String, String> params) {
      this.params = params;
    }

    /**
     * Returns the constructor's map as a raw Map, which is the form passed to commentDynamicList.
     */
    public Map getParams() {
      return params;
    }
  }

  public static class CommentDynamicListResponseValues implements UseCase.ResponseValues {

    public PageData<CommentModel> page;

    public CommentDynamicListResponseValues(PageData<CommentModel> page) {
      this.page = page;
    }

    public PageData<CommentModel> getPage() {
      return page;
    }
  }
}
