/*
 * Fetches the course list. classList takes no parameters, so the request values carry nothing and
 * are ignored. The returned HomeTeachCourse list is wrapped in ClassListResponseValues for the
 * stored callback.
 */
package app.core.usecase;

import app.core.UseCase;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeTeachCourse;

import java.util.List;

/**
 * 说明：课程列表
 */
public class ClassListUseCase
    extends UseCase<ClassListUseCase.ClassListRequestValues, ClassListUseCase.ClassListResponseValues> {

  @Override
  public void executeUseCase(ClassListRequestValues requestValues) {
    CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
        .classList(new DataSourceCallbacks.HomeCourseListCallback() {
          @Override
          public void onError(int errorCode, String message) {
            getCallback().onError(errorCode, message);
          }

          @Override
          public void onOk(List<HomeTeachCourse> models) {
            getCallback().onSuccess(new ClassListResponseValues(models));
          }
        });
  }

  /**
   * Exists only to fill UseCase's type parameter; any instance, or null, works, since
   * executeUseCase never reads it.
   */
  public static class ClassListRequestValues implements UseCase.RequestValues {
  }

  public static class ClassListResponseValues implements UseCase.ResponseValues {

    public List<HomeTeachCourse> classes;

    public ClassListResponseValues(List<HomeTeachCourse> classes) {
      this.classes = classes;
    }

    public List<HomeTeachCourse> getClasses() {
      return classes;
    }
  }
}
