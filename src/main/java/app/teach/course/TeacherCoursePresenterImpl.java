/*
 * Pages through a user's published course list, ten items per request, through MyPublishListTask.
 * reload starts again from page one and drives the refresh, empty and failure states. loadMore
 * requests the page held in pageNo and drives the load-more footer. Both share pageNo, which each
 * successful reply advances; refresh simply calls reload.
 */
package app.teach.course;

import android.util.Log;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.MD5;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TeacherCourseModel;

import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.MyPublishListTask;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TeacherCoursePresenterImpl extends BasePresenter<TeacherCourseContract.TeacherCourseView>
    implements TeacherCourseContract.TeacherCoursePresenter{

    /**
     * Number of the next page to request. It starts at 1, reload resets it to 1, and each
     * successful reply adds one. For example, reload asks for page 1 and leaves 2; loadMore then
     * asks for page 2 and leaves 3.
     */
    public int pageNo = 1;

    @Override
    public void loadMore(Void... voids) {

        // All request values are strings, including pageNo and pageSize.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", "10");
        map.put("uid", getView().getUid());
        // The sign is the MD5 digest of a fixed string, identical for every request.
        map.put("sign", MD5.getMessageDigest("www.company.example/app/tutor/myPublishList"));

        // Logs the full request map as JSON.
        Log.i("jsonssss", "加载更多==" + GsonUtils.fromObject(map));

        UseCaseScheduler.getInstance().execute(new MyPublishListTask(), new MyPublishListTask.RequestValues(map), new UseCase.UseCaseCallback<MyPublishListTask.ResponseValues>() {
            @Override
            public void onSuccess(MyPublishListTask.ResponseValues response) {

                // Advances before the attached check, so the page counter moves on even if the
                // view is gone.
                pageNo++;

                PageData<TeacherCourseModel> page = response.getPage();

                if (isViewAttached()) {
                    getView().finishLoadMore();

                    if(page != null) {
                        // The footer's no-more flag simply mirrors the page's own noMore answer.
                        if(!page.noMore()) {
                            getView().setNoMore(false);
                        } else {
                            getView().setNoMore(true);
                        }

                        // An empty or missing data list on load-more leaves the shown list and
                        // load-more switch untouched.
                        if(page.getDataList() != null && page.getDataList().size()>0) {
                            getView().clearData();
                            getView().setLoadMoreEnabled(true);
                            getView().appendList(page.getDataList());
                        }

                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // pageNo is not advanced on error, so the next loadMore asks for the same page
                // again.
                if (isViewAttached()) {
                    getView().finishLoadMore();
                    getView().showError(message);
                }
            }
        });

    }

    @Override
    public void reload(Void... voids) {
        // Restarting at page 1 is what lets reload follow any number of earlier loadMore calls.
        pageNo = 1;

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", ""+pageNo);
        map.put("pageSize", "10");
        map.put("uid", getView().getUid());
        map.put("sign", MD5.getMessageDigest("www.company.example/app/tutor/myPublishList"));

        Log.i("jsonssss", "刷新==" + GsonUtils.fromObject(map));

        UseCaseScheduler.getInstance().execute(new MyPublishListTask(), new MyPublishListTask.RequestValues(map), new UseCase.UseCaseCallback<MyPublishListTask.ResponseValues>() {
            @Override
            public void onSuccess(MyPublishListTask.ResponseValues response) {

                pageNo++;

                PageData<TeacherCourseModel> page = response.getPage();

                if (isViewAttached()) {
                    // A null page only ends the refresh animation and changes nothing else.
                    getView().finishRefresh();
                    if(page != null) {
                        if(!page.noMore()) {
                            getView().setNoMore(false);
                        } else {
                            getView().setNoMore(true);
                        }

                        // A non-empty first page replaces the list and enables paging. An empty
                        // one shows the empty state and turns paging off.
                        if(page.getDataList() != null && page.getDataList().size()>0) {
                            getView().clearData();
                            getView().setLoadMoreEnabled(true);
                            getView().showList(page.getDataList());
                        }else{
                            getView().showEmpty();
                            getView().setLoadMoreEnabled(false);
                        }

                    }

                }
            }

            @Override
            public void onError(int code, String message) {
                // A failed refresh shows the failure state, disables paging and passes the server
                // message to showError.
                if (isViewAttached()) {
                    getView().finishRefresh();
                    getView().showLoadFailure();
                    getView().setLoadMoreEnabled(false);
                    getView().showError(message);
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void refresh() {
        // The no-argument refresh from Refreshable delegates to reload with an empty
        // array.
        reload(new Void[]{});
    }
}
