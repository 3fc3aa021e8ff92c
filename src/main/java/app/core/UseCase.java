/*
 * Base for one background operation. A scheduler stores the request values and callback, then
 * calls run, which passes the stored values to the subclass's executeUseCase. Subclasses report
 * their results through getCallback.
 */
package app.core;

/**
 * 说明：用例
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> {

  public Q mRequestValues;
  public UseCaseCallback<P> mCallback;

  public Q getRequestValues() {
    return mRequestValues;
  }

  public UseCaseCallback<P> getCallback() {
    return mCallback;
  }

  /**
   * Both fields must be set first; getCallback() returns null otherwise.
   */
  public void run() {
    executeUseCase(mRequestValues);
  }

  public abstract void executeUseCase(Q requestValues);

  public void setRequestValues(Q requestValues) {
    this.mRequestValues = requestValues;
  }

  public void setCallback(UseCaseCallback<P> callback) {
    this.mCallback = callback;
  }

  public interface RequestValues {
  }

  public interface ResponseValues {
  }

  public interface UseCaseCallback<R> {
    void onSuccess(R response);

    void onError(int errorCode, String message);
  }
}
