/*
 * Runs use cases on a bounded thread pool and posts their results through a Handler, so callbacks
 * run on the looper thread that built this object, not on a worker.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 说明：线程池执行
 */
public class AppExecutorImpl implements AppExecutor {

    public static final int CORE_POOL_SIZE = 2;
    public static final int MAX_POOL_SIZE = 9;
    public static final int KEEP_ALIVE_SECONDS = 60;

    public ThreadPoolExecutor mThreadPool;

    public final Handler mMainHandler;

    public AppExecutorImpl() {
        // Handler() binds to the constructing thread's Looper, so this must be built on a thread
        // that has one.
        mMainHandler = new Handler();
        mThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(CORE_POOL_SIZE));
        // Traced sizing: tasks 1–2 start core threads, 3–4 wait in the two-slot queue, and 5–11
        // add threads up to nine. A twelfth task arriving while all are busy runs on the
        // submitting thread instead of being dropped.
        mThreadPool.setRejectedExecutionHandler(new ThreadPoolExecutor.CallerRunsPolicy());
    }

    @Override
    public void execute(Runnable r) {
        mThreadPool.execute(r);
    }

    public <V extends UseCase.ResponseValues> void postSuccess(final V response, final UseCase
            .UseCaseCallback<V> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    public <V extends UseCase.ResponseValues> void postError(final int errorCode, final String message,
                                                             final UseCase.UseCaseCallback<V> callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode, message);
            }
        });
    }
}
