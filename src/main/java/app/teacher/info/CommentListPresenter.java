/*
 * Pages through the comments for the member id that the view supplies, using CommentListUseCase
 * with ten comments per page. start and refresh both go through reload, which asks for page 1.
 * loadMore asks for the page in pageNo, and each success moves it on by one. Results and errors
 * reach the view only while it is attached.
 */
package app.teacher.info;

import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CommentModel;

import app.teacher.info.CommentContract.CommentPresenter;
import app.teacher.info.CommentContract.CommentView;
import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.CommentListUseCase;
import app.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CommentListPresenter extends BasePresenter<CommentView> implements CommentPresenter {
   /**
    * Returns the current pageNo and then adds one, so after the first successful reload pageNo
    * goes from 1 to 2.
    */
   public static int nextPage(CommentListPresenter instance) {
      return instance.pageNo++;
   }
   /**
    * The next page to request; a failed load does not move it, so the same page is asked for
    * again.
    */
   public int pageNo;

   public CommentListPresenter(){
      pageNo = 1;
   }

   @Override
   public void start() {
      // Loading begins as soon as the presenter starts, so getView must already return the view,
      // because reload reads the memberId from it.
      reload();
   }

   @Override
   public void loadMore(Void... voids) {
      Map<String, Object> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      // memberId is read again from the view on every call; the page number and size are sent as
      // strings.
      params.put("memberId",getView().getMemberId());

      UseCaseScheduler.getInstance().execute(
              new CommentListUseCase(),
              new CommentListUseCase.CommentListRequestValues(params),
              new UseCase.UseCaseCallback<CommentListUseCase.CommentListResponseValues>() {
                 @Override
                 public void onSuccess(CommentListUseCase.CommentListResponseValues response) {
                    // The counter advances before the attached check, so it moves on even for a
                    // closed screen.
                    nextPage(CommentListPresenter.this);
                    PageData<CommentModel> page = response.getPage();
                    if(isViewAttached()) {
                       getView().finishLoadMore();
                       if(page != null) {
                          // An empty page only updates noMore and leaves the list and its content
                          // flag as they were.
                          getView().setNoMore(page.noMore());
                          if (page.getDataList() != null && page.getDataList().size() > 0) {
                             getView().clearData();
                             getView().setHasContent(true);
                             getView().appendList(
                                     page.getDataList()
                             );
                          }
                       }
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().finishLoadMore();
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void reload(Void... voids) {
      // Starts over at page 1; a successful reload then sets pageNo to 2 for the first loadMore.
      pageNo = 1;
      Map<String, Object> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      params.put("memberId",getView().getMemberId());

      UseCaseScheduler.getInstance().execute(
              new CommentListUseCase(),
              new CommentListUseCase.CommentListRequestValues(params),
              new UseCase.UseCaseCallback<CommentListUseCase.CommentListResponseValues>() {
                 @Override
                 public void onSuccess(CommentListUseCase.CommentListResponseValues response) {
                    nextPage(CommentListPresenter.this);
                    PageData<CommentModel> page = response.getPage();
                    if(isViewAttached()) {
                       getView().finishRefresh();
                       if(page != null) {
                          getView().setNoMore(page.noMore());
                          if (page.getDataList() != null && page.getDataList().size() > 0) {
                             getView().clearData();
                             getView().setHasContent(true);
                             getView().showList(
                                     page.getDataList()
                             );
                          } else {
                             // If the first page has no rows, the view shows its empty state and
                             // is marked as having no content.
                             getView().showEmpty();
                             getView().setHasContent(false);
                          }
                       }
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().finishRefresh();
                       // A failed reload shows the failure state and clears the content flag,
                       // which a failed loadMore does not do.
                       getView().showLoadFailure();
                       getView().setHasContent(false);
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void refresh() {
      reload();
   }
}
