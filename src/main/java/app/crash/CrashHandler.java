/*
 * Keeps the app running after uncaught exceptions by passing them to one registered listener
 * instead of the platform's default handling. install and uninstall share static state. The main
 * thread is covered by a nested message loop, and other threads by the default uncaught handler.
 */
package app.crash;

import android.os.Handler;
import android.os.Looper;

public final class CrashHandler {

  public static interface ExceptionListener {
    void onException(Thread thread, Throwable throwable);
  }

  public static ExceptionListener listener;
  public static Thread.UncaughtExceptionHandler defaultHandler;
  public static boolean installed;

  public static ExceptionListener getListener() {
    return listener;
  }

  public synchronized static void install(ExceptionListener listener) {
    if (installed) {
      return;
    }

    installed = true;
    CrashHandler.listener = listener;

    final Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        // Each pass runs the main message loop until a message throws. The throwable goes to the
        // listener and the loop starts again; only a QuitException ends it.
        while (true) {
          try {
            Looper.loop();
          } catch (Throwable e) {
            if (e instanceof QuitException) {
              return;
            }

            if (getListener() != null) {
              getListener().onException(Looper.getMainLooper().getThread(), e);
            }
          }
        }
      }
    });
    // The previous handler is kept so that uninstall can restore it.
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread t, Throwable e) {
        if (getListener() != null) {
          getListener().onException(t, e);
        }
      }
    });
  }

  public synchronized static void uninstall() {
    if (!installed) return;
    installed = false;
    listener = null;
    Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        throw new QuitException("Quit Cockroach.....");
      }
    });
  }
}
