/*
 * Drives the comment list of one dynamic and the actions around it. reload asks for page 1 and
 * replaces the list, loadMore asks for the page at pageNo and appends it, submitComment posts a
 * new comment, and loadUser fetches the dynamic's detail for showUser. Every request builds a
 * string map from the logged-in user id and view values, runs a use case through the shared
 * UseCaseScheduler, and handles the result in a callback that stops once the view has detached.
 * pageNo is the only state that reload and loadMore share.
 */
package app.dynamic.comment;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.AddCommentUseCase;
import app.core.usecase.CommentDynamicListUseCase;
import app.core.usecase.DynamicDetailTask;
import app.mvp.BasePresenter;

import com.talrinex.common.util.MD5;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CommentModel;
import com.telvito.zhaojiajiao.AppImpl;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {
    /**
     * Next comment page to request. reload sets it to 1 and, on success, nextPage moves it to 2;
     * each successful loadMore moves it on by one, even when the view has detached by then.
     */
    public int pageNo = 1;

    @Override
    public void start() {

    }

    /**
     * Asks for ten comments of the view's dynamic at page pageNo. Unlike reload, this request also
     * carries a sign, the MD5 digest of a fixed string.
     */
    @Override
    public void loadMore(Void... args) {
        Map params = new HashMap<>();
        String sign = "www.vendor.example/app/dynamic/discussList";
        params.put("sign", MD5.getMessageDigest(sign));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("dynId", getView().getDynId());
        UseCaseScheduler.getInstance().execute(new CommentDynamicListUseCase(), new CommentDynamicListUseCase.CommentDynamicListRequestValues(params), new UseCase.UseCaseCallback<CommentDynamicListUseCase.CommentDynamicListResponseValues>() {
            @Override
            public void onSuccess(CommentDynamicListUseCase.CommentDynamicListResponseValues response) {
                nextPage();
                PageData<CommentModel> data = response.getPage();

                if (!isViewAttached()) return;
                getView().finishLoadMore();
                getView().setNoMore(data.noMore());
                // An empty page only updates the no-more flag; the shown comments and the
                // load-more switch stay as they were.
                if (data.getDataList() != null && data.getDataList().size() > 0) {
                    getView().clearData();
                    getView().setLoadMoreEnabled(true);
                    getView().appendList(data.getDataList());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                getView().finishLoadMore();
                getView().showError(errorMessage);
            }
        });
    }

    @Override
    public void reload(Void... args) {
        // Resetting before the map is built makes the request ask for page 1, whatever page
        // loadMore had reached.
        pageNo = 1;
        Map params = new HashMap<>();
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("dynId", getView().getDynId());
        UseCaseScheduler.getInstance().execute(new CommentDynamicListUseCase(), new CommentDynamicListUseCase.CommentDynamicListRequestValues(params), new UseCase.UseCaseCallback<CommentDynamicListUseCase.CommentDynamicListResponseValues>() {
            @Override
            public void onSuccess(CommentDynamicListUseCase.CommentDynamicListResponseValues response) {
                // Here nextPage turns the reset 1 into 2, so the following loadMore asks for page
                // 2.
                nextPage();
                PageData data = response.getPage();

                if (!isViewAttached()) return;
                getView().finishRefresh();
                getView().setNoMore(data.noMore());
                if (data.getDataList() != null && data.getDataList().size() > 0) {
                    // The total count is shown only when the first page has comments; an empty
                    // first page leaves whatever count the view already shows.
                    getView().setCommentCount(data.getCount() + "");
                    getView().clearData();
                    getView().setLoadMoreEnabled(true);
                    getView().showList(data.getDataList());
                } else {
                    getView().showEmpty();
                    getView().setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                // Failure shows the load-failure state and turns load-more off; only a later page
                // that returns comments turns it back on.
                getView().finishRefresh();
                getView().showLoadFailure();
                getView().setLoadMoreEnabled(false);
                getView().showError(errorMessage);
            }
        });
    }

    @Override
    public void refresh() {
        reload();
    }

    /**
     * Post-increments pageNo; neither caller uses the old value it returns.
     */
    private int nextPage() {
        return pageNo++;
    }

    @Override
    public void submitComment() {
        // Both outcomes below call hideLoading, which pairs with this call made before the
        // request.
        getView().setLoadingVisible(true);
        // All six comment fields go out exactly as the view returns them. dicType, disId and the
        // aite fields are neither checked nor defaulted here.
        Map<String, String> params = new HashMap<>();
        String sign = "www.vendor.example/app/dynamic/saveDiscuss";
        params.put("sign", MD5.getMessageDigest(sign));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("textContent", getView().getTextContent());
        params.put("dicType", getView().getDicType());
        params.put("disId", getView().getDisId());
        params.put("dynId", getView().getDynId());
        params.put("aiteName", getView().getAiteName());
        params.put("aiteId", getView().getAiteId());
        UseCaseScheduler.getInstance().execute(new AddCommentUseCase(), new AddCommentUseCase.AddCommentRequestValues(params), new UseCase.UseCaseCallback<AddCommentUseCase.AddCommentResponseValues>() {
            @Override
            public void onSuccess(AddCommentUseCase.AddCommentResponseValues response) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                // Success clears the input but does not reload the list, so the new comment
                // appears only after a later reload.
                getView().clearInput();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showError(errorMessage);
            }
        });
    }

    @Override
    public void loadUser() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("id", getView().getDynId());
        UseCaseScheduler.getInstance().execute(new DynamicDetailTask(), new DynamicDetailTask.RequestValues(params), new UseCase.UseCaseCallback<DynamicDetailTask.ResponseValues>() {
            @Override
            public void onSuccess(DynamicDetailTask.ResponseValues response) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showUser(response.getDynamicDetail());
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                getView().hideLoading();
                getView().showError(errorMessage);
            }
        });
    }
}
