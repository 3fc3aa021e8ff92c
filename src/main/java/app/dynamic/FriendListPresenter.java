/*
 * Drives a paged friend-activity list and its like action. reload asks for page 1 and replaces the
 * list, loadMore asks for the page held in pageNo and appends it, and giveLike sends a like for
 * the view's current dynamic. Each request builds a string map from the logged-in user id and
 * values read from the view, runs a use case through the shared UseCaseScheduler, and handles the
 * result in a callback that returns early once the view has detached. Requests read the view with
 * no attachment check, so they must be made while a view is attached.
 */
package app.dynamic;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.DynamicListTask;
import app.core.usecase.ZanUseCase;
import app.mvp.BasePresenter;

import com.talrinex.common.util.MD5;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.FriendListModel;
import com.telvito.zhaojiajiao.AppImpl;

import java.util.HashMap;
import java.util.Map;

public class FriendListPresenter extends BasePresenter<FriendListContract.View> implements FriendListContract.Presenter {
    /**
     * The number of the next page to request. It starts at 1 and reload resets it to 1. A
     * successful reload sets it to 2 (so two reloads in flight don't skip page 2); each successful
     * loadMore advances it by one. Both happen even when the view has detached or the page came
     * back empty.
     */
    public int pageNo = 1;

    /**
     * Does nothing; the first page is fetched only when reload or refresh is called.
     */
    @Override
    public void start() {

    }

    /**
     * Requests ten items at page pageNo, tagged with the view's list type and location. After a
     * reload succeeds pageNo is 2, so the first loadMore asks for page 2 and on success moves
     * pageNo to 3.
     */
    @Override
    public void loadMore(Void... args) {
        Map params = new HashMap<>();
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("tag", getView().getListType());
        params.put("lng", getView().getLng());
        params.put("lat", getView().getLat());
        params.put("location", getView().getLocation());
        UseCaseScheduler.getInstance().execute(new DynamicListTask(), new DynamicListTask.RequestValues(params), new UseCase.UseCaseCallback<DynamicListTask.ResponseValues>() {
            @Override
            public void onSuccess(DynamicListTask.ResponseValues response) {
                nextPage();
                PageData<FriendListModel> page = response.getPage();
                if (!isViewAttached()) return;
                getView().finishLoadMore();

                // A null page leaves only finishLoadMore done. An empty list updates the no-more
                // flag but leaves the shown items and the load-more switch as they were.
                if (page != null) {//请求成功
                    getView().setNoMore(page.noMore());
                    if (page.getDataList() != null && page.getDataList().size() > 0) {
                        getView().clearData();
                        getView().setLoadMoreEnabled(true);
                        getView().appendList(page.getDataList());
                    }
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
        pageNo = 1;
        Map params = new HashMap<>();
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        params.put("tag", getView().getListType());
        params.put("lng", getView().getLng());
        params.put("lat", getView().getLat());
        params.put("location", getView().getLocation());
        UseCaseScheduler.getInstance().execute(new DynamicListTask(), new DynamicListTask.RequestValues(params), new UseCase.UseCaseCallback<DynamicListTask.ResponseValues>() {
            @Override
            public void onSuccess(DynamicListTask.ResponseValues response) {
                pageNo = 2;
                PageData<FriendListModel> data = response.getPage();

                if (!isViewAttached()) return;
                getView().finishRefresh();

                if (data != null) {//请求成功
                    getView().setNoMore(data.noMore());
                    if (data.getDataList() != null && data.getDataList().size() > 0) {
                        getView().clearData();
                        getView().setLoadMoreEnabled(true);
                        getView().showList(data.getDataList());
                    } else {
                        getView().showEmpty();
                        getView().setLoadMoreEnabled(false);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed reload shows the load-failure state and turns load-more off; only a
                // later success with a non-empty page turns it back on.
                if (!isViewAttached()) return;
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
     * Post-increments pageNo and returns the number just used, e.g. 3 is returned and 4 is stored;
     * both callers ignore the returned value.
     */
    private int nextPage() {
        return pageNo++;
    }

    /**
     * Likes the view's current dynamic with the type from getGiveType. Success only marks it liked
     * on the view; no loading indicator is shown and the list is not reloaded.
     */
    @Override
    public void giveLike() {
        Map<String, String> params = new HashMap<>();
        String sign = "www.vendor.example/app/dynamic/giveforDynamic";
        // The sign is the MD5 digest of a fixed string, so it is identical for every like and does
        // not depend on the other parameters.
        params.put("sign", MD5.getMessageDigest(sign));
        params.put("uid", AppImpl.getInstance().getLoginUserId());
        params.put("dynId", getView().getDynId());
        params.put("gfType", getView().getGiveType());
        UseCaseScheduler.getInstance().execute(new ZanUseCase(), new ZanUseCase.ZanRequestValues(params), new UseCase.UseCaseCallback<ZanUseCase.ZanResponseValues>() {
            @Override
            public void onSuccess(ZanUseCase.ZanResponseValues response) {
                if (!isViewAttached()) return;
                getView().markLiked();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) return;
                getView().showError(errorMessage);
            }
        });
    }
}
