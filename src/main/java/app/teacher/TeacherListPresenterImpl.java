/*
 * Loads teacher course pages, ten at a time, for the logged-in user and the view's coordinates. It
 * drives the list view's refresh, append, empty and failure states. reload starts again from page
 * one, and loadMore continues from the shared pageNo counter, which each successful response
 * advances.
 */
package app.teacher;

import android.util.Log;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;
import com.telvito.zhaojiajiao.AppImpl;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.MyCollListTask;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TeacherListPresenterImpl extends BasePresenter<TeacherListContract.TeacherListView>
        implements TeacherListContract.TeacherListPresenter {
    /**
     * Next page to request, counted from 1. For example, reload sends 1 and on success leaves 2;
     * loadMore then sends 2 and leaves 3. A failed request leaves the counter unchanged, so the
     * next loadMore asks for the same page.
     */
    public int pageNo = 1;

    @Override
    public void loadMore(Void... param) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", "" + pageNo);
        maps.put("pageSize", "10");
        // Values are sent as strings. The view must be attached, because the coordinates are read
        // from it at this point.
        maps.put("lng", getView().getLongitude());
        maps.put("lat", getView().getLatitude());
        maps.put("uid", AppImpl.getInstance().getLoginUserId());
        Log.i("jsonssss", "加载更多==" + GsonUtils.fromObject(maps));
        UseCaseScheduler.getInstance().execute(new MyCollListTask(), new MyCollListTask.RequestValues(maps), new UseCase.UseCaseCallback<MyCollListTask.ResponseValues>() {
            @Override
            public void onSuccess(MyCollListTask.ResponseValues response) {
                // The counter advances even if the view has gone or the page is empty.
                pageNo++;
                PageData<TeacherCourseModel> page = response.getPage();
                if (isViewAttached()) {
                    getView().finishLoadMore();
                    // A null page updates nothing but still stops the load-more indicator.
                    if (page != null) {
                        getView().setNoMore(page.noMore());
                        // On load more, an empty or missing item list leaves the list and the
                        // has-data flag untouched.
                        if (page.getDataList() != null && page.getDataList().size() > 0) {
                            getView().clearData();
                            getView().setHasData(true);
                            getView().appendList(page.getDataList());
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().finishLoadMore();
                    getView().showError(message);
                }
            }
        });
    }

    @Override
    public void reload(Void... param) {
        // Resetting before the request is built makes a refresh always ask for page one.
        pageNo = 1;
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageNo", "" + pageNo);
        maps.put("pageSize", "10");
        maps.put("uid", AppImpl.getInstance().getLoginUserId());
        maps.put("lng", getView().getLongitude());
        maps.put("lat", getView().getLatitude());
        UseCaseScheduler.getInstance().execute(new MyCollListTask(), new MyCollListTask.RequestValues(maps), new UseCase.UseCaseCallback<MyCollListTask.ResponseValues>() {
            @Override
            public void onSuccess(MyCollListTask.ResponseValues response) {
                pageNo++;
                PageData<TeacherCourseModel> page = response.getPage();
                if (isViewAttached()) {
                    getView().finishRefresh();
                    if (page != null) {
                        getView().setNoMore(page.noMore());
                        if (page.getDataList() != null && page.getDataList().size() > 0) {
                            getView().clearData();
                            getView().setHasData(true);
                            getView().showList(page.getDataList());
                        } else {
                            // An empty first page shows the empty state and clears has-data. A
                            // null page only ends the refresh.
                            getView().showEmpty();
                            getView().setHasData(false);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (isViewAttached()) {
                    getView().finishRefresh();
                    // Failure marks the list as failed and without data, then also passes the
                    // server message to showError.
                    getView().showLoadFailure();
                    getView().setHasData(false);
                    getView().showError(message);
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Pull-to-refresh is the same as reload with no arguments.
        reload();
    }

    @Override
    public void start() {

    }


}
