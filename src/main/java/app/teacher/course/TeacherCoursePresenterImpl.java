/*
 * Drives a paged list of teacher courses filtered by location, class, course and teach type, along
 * with three side lists for the same screen. reload and refresh fetch page 1 through
 * TeacherListTask, and loadMore fetches the page in pageNo, which each successful list response
 * moves on by one. Home courses and categories come from their own use cases, and teach types come
 * from TypeManager. The use case callbacks check that the view is still attached before updating
 * it.
 */
package app.teacher.course;

import android.util.Log;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.KeyValue;
import com.talrinex.data.model.TeacherCourseModel;

import app.teacher.course.TeacherCourseContract.TeacherCoursePresenter;
import app.teacher.course.TeacherCourseContract.TeacherCourseView;
import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.ClassListUseCase;
import app.core.usecase.HomeCourseListTask;
import app.core.usecase.TeacherListTask;
import app.mvp.BasePresenter;
import app.teach.type.TypeCallback;
import app.teach.type.TypeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherCoursePresenterImpl extends BasePresenter<TeacherCourseView> implements TeacherCoursePresenter {
   /**
    * Post-increment: returns the old pageNo and stores one more, so from 1 it returns 1 and leaves
    * 2. The callers discard the return value.
    */
   public static int nextPage(TeacherCoursePresenterImpl instance) {
      return instance.pageNo++;
   }
   /**
    * The next page to request. The constructor and reload set it to 1, and only a successful
    * response moves it on, so a failed page is requested again on the next loadMore.
    */
   public int pageNo;

   public TeacherCoursePresenterImpl(){
      pageNo = 1;
   }

   @Override
   public void start() {

   }

   @Override
   public void loadMore(Void... voids) {
      // Filters are read from the view for every request. tag is always 0 and pageSize is 10, and
      // every value put here is a string even though the map takes Object.
      Map<String, Object> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      params.put("tag","0");
      params.put("lng",getView().getLongitude());
      params.put("lat",getView().getLatitude());
      params.put("classId",getView().getClassId());
      params.put("courseId",getView().getCourseId());
      params.put("teachType",getView().getTeachType());


      // Logs the request map, serialized with GsonUtils, before the task runs.
      Log.i("jsonssss","加载更多=="+ GsonUtils.fromObject(params));
      UseCaseScheduler.getInstance().execute(
              new TeacherListTask(),
              new TeacherListTask.RequestValues(params),
              new UseCase.UseCaseCallback<TeacherListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(TeacherListTask.ResponseValues response) {
                    // The counter moves on before the attached check, so it advances even when the
                    // screen has gone.
                    nextPage(TeacherCoursePresenterImpl.this);
                    PageData<TeacherCourseModel> page = response.getPage();
                    if(isViewAttached()) {
                       getView().finishLoadMore();
                       if(page != null) {
                          // The noMore flag is passed on for every non-null page. An empty page
                          // adds nothing and leaves the content flag as it was.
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
      // Resets to page 1 so this request replaces the list; a successful reload leaves pageNo at 2
      // for the next loadMore.
      pageNo = 1;
      Map<String, Object> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      params.put("tag","0");
      params.put("lng",getView().getLongitude());
      params.put("lat",getView().getLatitude());
      params.put("classId",getView().getClassId());
      params.put("courseId",getView().getCourseId());
      params.put("teachType",getView().getTeachType());
      Log.i("http","map="+GsonUtils.fromObject(params));
      UseCaseScheduler.getInstance().execute(
              new TeacherListTask(),
              new TeacherListTask.RequestValues(params),
              new UseCase.UseCaseCallback<TeacherListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(TeacherListTask.ResponseValues response) {
                    nextPage(TeacherCoursePresenterImpl.this);
                    PageData<TeacherCourseModel> page = response.getPage();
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
                             // If page 1 has no rows, the view shows its empty state and is told
                             // it has no content.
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
                       // Unlike a failed loadMore, a failed reload also shows the load failure
                       // state and clears the content flag.
                       getView().showLoadFailure();
                       getView().setHasContent(false);
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void loadHomeCourses() {
      // The request values carry no parameters, and the returned courses go to the view without a
      // null check.
      UseCaseScheduler.getInstance().execute(
              new HomeCourseListTask(),
              new HomeCourseListTask.RequestValues(),
              new UseCase.UseCaseCallback<HomeCourseListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(HomeCourseListTask.ResponseValues response) {
                    if(isViewAttached()) {
                       getView().showHomeCourses(
                               response.getCourses()
                       );
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().showError(errorMsg);
                    }
                 }
              });
   }

   @Override
   public void loadTeachTypes() {
      // Teach types are loaded for TypeManager.TEACH_TYPE. A null or empty list is not shown, and
      // a failure leaves the view unchanged.
      TypeManager.getInstance().loadTypes(TypeManager.TEACH_TYPE, new TypeCallback() {
         @Override
         public void onLoaded(List<KeyValue> types) {
            if(types != null && types.size() > 0) {
               getView().showTeachTypes(types);
            }
         }

         @Override
         public void onFailure() {

         }
      });
   }

   @Override
   public void loadCategories() {
      // Categories are shown only when the response list is not null; an empty list is still
      // passed to the view.
      UseCaseScheduler.getInstance().execute(
              new ClassListUseCase(),
              new ClassListUseCase.ClassListRequestValues(),
              new UseCase.UseCaseCallback<ClassListUseCase.ClassListResponseValues>() {
                 @Override
                 public void onSuccess(ClassListUseCase.ClassListResponseValues response) {
                    if(isViewAttached()) {
                       if(response.getClasses() != null) {
                          getView().showCategories(response.getClasses());
                       }
                    }
                 }

                 @Override
                 public void onError(int errorCode, String errorMsg) {
                    if(isViewAttached()) {
                       getView().showError(errorMsg);
                    }
                 }
              }
      );
   }

   @Override
   public void refresh() {
      // Same as reload with no arguments.
      reload();
   }
}
