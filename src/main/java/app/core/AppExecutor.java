/*
 * Runs background work and hands a use case's success or error to its callback, as
 * UseCaseScheduler requires.
 */
package app.core;

public interface AppExecutor{

    void execute(Runnable r);

    <V extends UseCase.ResponseValues> void postSuccess(V response, UseCase.UseCaseCallback<V> callback);

    <V extends UseCase.ResponseValues> void postError(int errorCode, String message,
                                                      UseCase.UseCaseCallback<V> callback);
}
