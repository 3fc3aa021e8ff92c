/*
 * Hands use cases to an AppExecutor. execute stores the request values, swaps in a CallbackWrapper
 * and queues run on the executor. The wrapper sends each success or error back through the
 * executor's post methods, so the caller's callback runs off the worker thread.
 */
package app.core;

/**
 * 说明：用例调度器
 */
public class UseCaseScheduler {

  public static UseCaseScheduler sInstance;

  public final AppExecutor mExecutor;

  public UseCaseScheduler(AppExecutor executor) {
    mExecutor = executor;
  }

  /**
   * Lazily builds one shared scheduler on the first call; the AppExecutorImpl made then takes its
   * Handler from that calling thread.
   */
  public static UseCaseScheduler getInstance() {
    if (sInstance == null) {
      sInstance = new UseCaseScheduler(new AppExecutorImpl());
    }
    return sInstance;
  }

  public <T extends UseCase.RequestValues, R extends UseCase.ResponseValues> void execute(
      final UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
    useCase.setRequestValues(values);
    // Set before queuing so results reach the original callback only through the wrapper. The use
    // case keeps these in fields, so overlapping calls on one instance overwrite each other.
    useCase.setCallback(new CallbackWrapper<>(callback, this));
    mExecutor.execute(new Runnable() {
      @Override public void run() {
        useCase.run();
      }
    });
  }

  public <V extends UseCase.ResponseValues> void notifySuccess(V response, UseCase.UseCaseCallback<V> callback) {
    mExecutor.postSuccess(response, callback);
  }

  private <V extends UseCase.ResponseValues> void dispatchError(int errorCode, String message,
      UseCase.UseCaseCallback<V> useCaseCallback) {
    mExecutor.postError(errorCode, message, useCaseCallback);
  }

  /**
   * 回调包装
   *
   * @param <V> 对象
   */
  public static final class CallbackWrapper<V extends UseCase.ResponseValues>
      implements UseCase.UseCaseCallback<V> {

    public final UseCase.UseCaseCallback<V> mCallback;
    public final UseCaseScheduler mScheduler;

    public CallbackWrapper(UseCase.UseCaseCallback<V> callback, UseCaseScheduler scheduler) {
      mCallback = callback;
      mScheduler = scheduler;
    }

    @Override public void onSuccess(V response) {
      mScheduler.notifySuccess(response, mCallback);
    }

    @Override public void onError(int errorCode, String message) {
      mScheduler.dispatchError(errorCode, message, mCallback);
    }
  }
}
