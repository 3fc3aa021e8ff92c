/*
 * Loads a page of comments through the common repository's commentList call. It passes the
 * request's object-valued map and wraps the returned PageData of CommentModel in
 * CommentListResponseValues. Errors reach the stored callback unchanged.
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
 * 说明：评论列表
 */
public class CommentListUseCase extends
    UseCase<CommentListUseCase.CommentListRequestValues, CommentListUseCase.CommentListResponseValues> {

  @Override
  public void executeUseCase(CommentListRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .commentList(requestValues.params, new DataSourceCallbacks.CommentListCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(PageData<CommentModel> data) {
            getCallback().onSuccess(new CommentListResponseValues(data));
          }
        });
  }

  public static class CommentListRequestValues implements RequestValues {

    /**
     * Read directly by executeUseCase, with no getter. Values may be any object, unlike the string
     * map in CommentDynamicListUseCase.
     */
    public Map<String, Object> params;

    public CommentListRequestValues(Map<String, Object> params) {
      this.params = params;
    }
  }

  public static class CommentListResponseValues implements ResponseValues {

    public PageData<CommentModel> page;

    /**
     * The page is stored as received; reading its paging fields is left to the caller.
     */
    public CommentListResponseValues(PageData<CommentModel> page) {
      this.page = page;
    }

    public PageData<CommentModel> getPage() {
      return page;
    }
  }
}
