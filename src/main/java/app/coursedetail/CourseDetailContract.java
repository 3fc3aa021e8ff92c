/*
 * Pairs the course detail view with its presenter, which fetches detail by the view's course key
 * and returns detail, errors or a decoded key.
 */
package app.coursedetail;

import com.talrinex.data.model.CourseDetailModel;

import app.mvp.BaseView;
import app.mvp.Presenter;

public interface CourseDetailContract {

  interface CourseDetailView extends BaseView {
    String getCourseId();

    String getCourseKey();

    void showDetail(CourseDetailModel model);

    void setDecodedKey(String courseKey);

  }

  interface CourseDetailPresenter extends Presenter<CourseDetailView> {
    void request();

    void decodeBase64(String data);
  }
}
