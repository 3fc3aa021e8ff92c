/*
 * Shared helpers for the Robolectric tests. startBackend resets the app's state and starts
 * BackendServer, and onMain runs work on the main looper from the test thread while moving the
 * fake clock forward. waitFor and await poll a condition on the main thread until it holds or 15 s
 * pass. loginAs drives the three login use cases through UseCaseScheduler, reading the SMS code
 * from the System.out copy that console installs, so startBackend must come first. launch,
 * startedBy, rowOf, click and texts build activities and read or tap views, always through onMain.
 */
package com.telvito.zhaojiajiao;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;

import backend.BackendServer;

/**
 * Test support: the stand-in backend, the app's main thread (its own, as the looper mode has it),
 * and what the screen shows.
 */
public final class AppTest {

    /** What the backend printed, kept in the system properties so every sandbox sees one copy. */
    static StringBuffer console() {
        // The lock on System.class stops two threads from both finding the property absent and
        // installing two tees over System.out.
        synchronized (System.class) {
            StringBuffer out = (StringBuffer) System.getProperties().get("apptest.console");
            if (out == null) {
                out = new StringBuffer();
                System.getProperties().put("apptest.console", out);
                // System.out becomes a tee: every write goes to the previous stream and is also
                // appended to the buffer, decoded as UTF-8, where smsCode searches it.
                PrintStream original = System.out;
                StringBuffer captured = out;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override public void write(int b) {
                        // Single bytes go through the array form, so both write paths copy to the
                        // same two places.
                        write(new byte[] {(byte) b}, 0, 1);
                    }

                    @Override public void write(byte[] b, int off, int len) {
                        original.write(b, off, len);
                        captured.append(new String(b, off, len, java.nio.charset.StandardCharsets.UTF_8));
                    }
                }, true, java.nio.charset.StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    public static void startBackend() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // A fresh install: an earlier test's calls end first (their replies may store a login), and
        // Robolectric's cache of preferences outlives a test.
        if (com.talrinex.data.http.HttpMgr.INSTANCE != null) {
            // Polls every 50 ms for up to 5 s until the previous test's calls have finished, then
            // cancels whatever is still running.
            okhttp3.Dispatcher calls = com.talrinex.data.http.HttpMgr.INSTANCE.mOkHttpClient.dispatcher();
            for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            calls.cancelAll();   // a call still open by then belongs to no test any more
            // An empty task run on the main thread lets callbacks already posted by finished calls
            // run first, so none of them can store a login after the clear below.
            onMain(() -> { });
        }
        // commit writes synchronously, so the cleared preferences are in place before the backend
        // starts.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // A phone has an ANDROID_ID (the login reports it as facilityId); Robolectric leaves it unset.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Installs the capture before the server starts, so everything it prints is searchable.
        console();
        BackendServer.start();
        // an earlier test's running animation leaves the main thread's AnimationHandler waiting on a dead Choreographer
        onMain(() -> android.animation.AnimationHandler.sAnimatorHandler.remove());
    }

    /** The SMS code the backend printed for this phone, as a user reads it there. */
    public static String smsCode(String phone) {
        // The phone is put into the pattern as regex text, and digits match themselves.
        Pattern p = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        String[] code = new String[1];
        waitFor("an SMS code for " + phone, () -> {
            Matcher m = p.matcher(console());
            // Keeps the last match, so when several codes were sent for one number the newest is
            // returned. waitFor fails after 15 s if none has appeared.
            while (m.find()) {
                code[0] = m.group(1);
            }
            return code[0] != null;
        });
        return code[0];
    }

    /**
     * Logs in through the login screen's own use cases: the code is sent, read from the backend's
     * console, checked, and the login stores the record and token.
     */
    public static void loginAs(String phone) {
        // Each run blocks until its callback arrives, so the code is checked only after it was
        // sent and the login starts only after the check passed.
        java.util.Map<String, Object> send = new java.util.HashMap<>();
        send.put("account", phone);
        send.put("type", "3");
        run(new app.core.usecase.GetCodeTask(), new app.core.usecase.GetCodeTask.RequestValues(send));
        java.util.Map<String, Object> valid = new java.util.HashMap<>();
        valid.put("account", phone);
        valid.put("code", smsCode(phone));
        valid.put("type", "0");
        valid.put("uid", "");
        run(new app.core.usecase.ValidCodeUseCase(), new app.core.usecase.ValidCodeUseCase.ValidCodeRequestValues(valid));
        java.util.Map<String, Object> login = new java.util.HashMap<>();
        login.put("account", phone);
        login.put("pmentType", "0");
        run(new app.login.LoginSmsUseCase(), new app.login.LoginSmsUseCase.LoginSmsRequest(login));
        // Polled rather than asserted, so callers continue only once AppImpl reports the stored
        // login.
        waitFor("the login record", () -> AppImpl.getInstance().isLoggedIn());
    }

    private static <Q extends app.core.UseCase.RequestValues, P extends app.core.UseCase.ResponseValues>
            void run(app.core.UseCase<Q, P> useCase, Q request) {
        // The use case is started on the main thread, while this thread blocks on the latch, which
        // either callback releases once.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        String[] error = new String[1];
        onMain(() -> app.core.UseCaseScheduler.getInstance().execute(useCase, request, new app.core.UseCase.UseCaseCallback<P>() {
            @Override public void onSuccess(P response) {
                done.countDown();
            }

            @Override public void onError(int code, String message) {
                error[0] = code + " " + message;
                done.countDown();
            }
        }));
        try {
            // Fails when no callback came within 15 s (the message then ends in "null") or when
            // onError recorded its code and message.
            if (!done.await(15, java.util.concurrent.TimeUnit.SECONDS) || error[0] != null) {
                fail(useCase.getClass().getSimpleName() + " failed: " + error[0]);
            }
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static void onMain(Runnable r) {
        // Posted as the app posts, not by runOnMainSync: a layout asked for by a late reply holds the
        // queue until its frame, which comes only as the phone's clock moves on.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            // Already on the main thread, posting and waiting would never return. Queued work runs
            // first, keeping the order the posted path gives, then r runs inline.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            r.run();
            return;
        }
        // The FutureTask keeps any exception r throws, so it can be rethrown on the calling
        // thread.
        java.util.concurrent.FutureTask<Void> task = new java.util.concurrent.FutureTask<>(r, null);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        try {
            // Polls every 2 ms. If the looper is idle while the task is still not done, it is held
            // by delayed work such as a frame, so the clock moves one 16 ms frame to release it.
            while (!task.isDone()) {
                Thread.sleep(2);
                if (!task.isDone() && shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
                }
            }
            task.get();
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwraps the failure so assertion errors and runtime exceptions thrown on the main
            // thread reach the test unchanged; checked exceptions are wrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T onMain(Callable<T> c) {
        // Carries the value back from the main thread; onMain returns only once the task is done,
        // so get sees it.
        AtomicReference<T> result = new AtomicReference<>();
        onMain(() -> {
            try {
                result.set(c.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return result.get();
    }

    /** Waits as a user does, the phone's clock running meanwhile (lists refresh after 400 ms and animate). */
    public static void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll moves the clock 50 ms before checking. For example, the lists' 400 ms
            // refresh comes due after about eight polls.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Pulls a list down once its layout is at rest: SmartRefreshLayout ignores a pull while its header closes. */
    public static void refresh(com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
        // autoRefresh is started only once the state is None, because a pull during closing would
        // be ignored. The assertion checks that the layout reported the refresh began.
        await("the list at rest", () -> srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        org.junit.Assert.assertTrue(onMain(() -> srl.autoRefresh()));
    }

    /** Polls on the main thread until the condition holds, as a user waits for the screen. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 15 s of real time. Each check runs on the main thread, and a timeout
        // message ends with any exception the main looper kept.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            if (onMain(condition::getAsBoolean)) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what + mainThreadFailure());
    }

    /** Robolectric's Looper.loop() keeps a main-thread exception to itself: shown with a failure. */
    static String mainThreadFailure() {
        // Reads uncaughtExceptionRef from the main queue's Robolectric shadow by reflection. The
        // result is an empty string when nothing was thrown, so timeout messages stay short.
        Object queue = org.robolectric.shadow.api.Shadow.extract(android.os.Looper.getMainLooper().getQueue());
        Object t = ((AtomicReference<?>) org.robolectric.util.ReflectionHelpers.getField(queue, "uncaughtExceptionRef")).get();
        if (t == null) {
            return "";
        }
        java.io.StringWriter w = new java.io.StringWriter();
        ((Throwable) t).printStackTrace(new java.io.PrintWriter(w));
        return "\nmain thread failed: " + w;
    }

    public static <A extends Activity> A launch(Class<A> cls) {
        // setup runs the activity through create, start, resume and visible, so the returned
        // activity has a window with views.
        return onMain(() -> Robolectric.buildActivity(cls).setup().get());
    }

    /** Builds the activity that the given one started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A startedBy(Activity from, Class<A> expected) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // claimed only once. A null intent or a different class fails, and the intent is shown.
        Intent intent = onMain(() -> shadowOf(from).getNextStartedActivity());
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        // Robolectric records started activities but does not launch them, so a new instance is
        // built from the recorded intent.
        return onMain(() -> (A) Robolectric.buildActivity(expected, intent).setup().get());
    }

    /** The row of the list that shows the text. */
    public static View rowOf(androidx.recyclerview.widget.RecyclerView list, String text) {
        return onMain(() -> {
            // Only children currently attached to the list are searched, so a row scrolled out of
            // view is not found. The error lists the texts that are there.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                    return list.getChildAt(i);
                }
            }
            throw new AssertionError(text + " not in " + texts(list));
        });
    }

    public static void click(View view) {
        onMain(view::performClick);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped together with its whole subtree. A TextView with
        // empty text adds nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
