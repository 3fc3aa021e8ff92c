/*
 * Loads exam papers into a filterable, paged list and fetches the menu shown with it. The list
 * goes through PaperListTask on the UseCaseScheduler: reload and refresh ask for page 1, and
 * loadMore asks for the page held in pageNo, which each success moves on by one. The menu is
 * fetched directly with OkHttp, decoded from Base64 into JSON and handed to the view on the main
 * thread. Every list callback checks that the view is still attached before it touches it.
 */
package app.exam.paperlist;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talrinex.common.Config;
import com.talrinex.common.util.Base64;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.PaperListModel;
import com.talrinex.data.model.PaperMenuListModel;

import app.exam.paperlist.PaperListContract.PaperListView;
import app.exam.paperlist.PaperListContract.PaperMenuPresenter;
import app.core.UseCase;
import app.core.UseCaseScheduler;
import app.core.usecase.PaperListTask;
import app.mvp.BasePresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PaperListPresenter extends BasePresenter<PaperListView> implements PaperMenuPresenter {
   /**
    * Post-increments pageNo, so it returns the page just loaded and stores the next one; with
    * pageNo at 3 it returns 3 and leaves 4. The callers ignore the return value and use it only
    * for the increment.
    */
   public static int nextPage(PaperListPresenter instance){
      return instance.pageNo++;
   }
   /**
    * The next page to request. It starts at 1, reload resets it to 1, and only a successful
    * response advances it, so a failed loadMore asks for the same page again.
    */
   public int pageNo;

   public PaperListPresenter(){
      pageNo = 1;
   }

   @Override
   public void start() {

   }

   @Override
   public void loadPaperMenu() {
      OkHttpClient client = new OkHttpClient();
      FormBody.Builder formBuilder = new FormBody.Builder();
      FormBody formBody = formBuilder.build();
      Request request = new Request.Builder().url(Config.sApiUrl + "exam/u/queryMap").post(formBody).build();
      client.newCall(request).enqueue(new Callback() {
         @Override
         public void onFailure(Call call, IOException e) {

         }

         @Override
         public void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            if (!TextUtils.isEmpty(body)) {
               // The response body is Base64-encoded JSON
               String res;
               byte[] decoded = Base64.decode(body);
               // If decoding yields nothing, res is left empty. If it decodes to an empty string,
               // the method stops here and no menu is shown.
               if (decoded != null && decoded.length > 0) {
                  res = new String(Base64.decode(body));
                  if (TextUtils.isEmpty(res)) {
                     return;
                  }
               } else {
                  res = "";
               }
               JSONObject json = JSON.parseObject(res);
               if (json == null) {
                  return;
               }

               // The menu is shown only when success is true and statusCode is exactly 1; any
               // other response is dropped without a message.
               int statusCode = json.getInteger("statusCode");
               boolean success = json.getBoolean("success");

               if (success && statusCode == 1) {
                  PaperMenuListModel menu = json.getObject("data", PaperMenuListModel.class);

                  // Shown on the main thread, and only to a screen that is still open.
                  new Handler(Looper.getMainLooper()).post(() -> {
                     if (isViewAttached()) {
                        getView().showMenu(menu);
                     }
                  });
               }
            }
         }
      });
   }

   @Override
   public void loadMore(Void... voids) {
      // Filter values are read from the view at call time, so a changed filter applies to the next
      // request. pageSize is fixed at 10, and every value is sent as a string.
      Map<String, String> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      params.put("paperTitle",getView().getPaperTitle());
      params.put("paperType",getView().getPaperType());
      params.put("yearStr", getView().getYear());
      params.put("courseId", getView().getCourseId());
      params.put("areaName", getView().getAreaName());

      UseCaseScheduler.getInstance().execute(
              new PaperListTask(),
              new PaperListTask.RequestValues(params),
              new UseCase.UseCaseCallback<PaperListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(PaperListTask.ResponseValues response) {
                    // pageNo advances before the attached check, so the counter moves on even if
                    // the screen has closed.
                    nextPage(PaperListPresenter.this);
                    PageData<PaperListModel> page = response.getPage();
                    if(isViewAttached()) {
                       getView().finishLoadMore();
                       if(page != null) {
                          // The page's noMore flag tells the view whether to keep offering
                          // loadMore. An empty page still updates it but adds no rows.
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
      // The count restarts at page 1 before the params are built, so a successful reload leaves
      // pageNo at 2 for the first loadMore.
      pageNo = 1;
      Map<String, String> params = new HashMap<>();
      params.put("pageNo",pageNo+"");
      params.put("pageSize","10");
      params.put("paperTitle",getView().getPaperTitle());
      params.put("paperType",getView().getPaperType());
      params.put("yearStr", getView().getYear());
      params.put("courseId", getView().getCourseId());
      params.put("areaName", getView().getAreaName());

      UseCaseScheduler.getInstance().execute(
              new PaperListTask(),
              new PaperListTask.RequestValues(params),
              new UseCase.UseCaseCallback<PaperListTask.ResponseValues>() {
                 @Override
                 public void onSuccess(PaperListTask.ResponseValues response) {
                    nextPage(PaperListPresenter.this);
                    PageData<PaperListModel> page = response.getPage();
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
                             // An empty first page switches the view to its empty state; loadMore
                             // has no such branch.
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
                       // A failed reload also shows the load failure state and clears the content
                       // flag, while a failed loadMore only shows the message.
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
      // Same as calling reload with no arguments.
      reload();
   }
}
