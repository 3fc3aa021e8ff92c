/*
 * Checks both sides of CrashHandler under Robolectric. With the handler installed at app start, an
 * exception thrown on another thread goes to the replaceable listener while main-looper messages
 * keep running. uninstall puts back the handler it replaced and clears the installed flag.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void catchesUncaughtExceptionsWhileTheMainLoopGoesOn() throws Exception {
        // AppImpl.onCreate has installed it, as the app does at start
        assertTrue(CrashHandler.installed);
        // Saved and restored in finally, so the recording listener does not outlive this test.
        CrashHandler.ExceptionListener appListener = CrashHandler.listener;
        List<Throwable> caught = new ArrayList<>();
        CrashHandler.listener = (thread, e) -> caught.add(e);
        try {
            Thread worker = new Thread(() -> { throw new IllegalStateException("boom"); });
            worker.start();
            // join makes sure the worker has died, and the listener has run, before the assertion
            // reads caught.
            worker.join();
            assertEquals("boom", caught.get(0).getMessage());

            // the main looper still runs messages inside CrashHandler's own loop
            CountDownLatch ran = new CountDownLatch(1);
            new Handler(Looper.getMainLooper()).post(ran::countDown);
            // Waits up to five seconds for the posted message; a timeout means the main looper
            // stopped handling messages.
            assertTrue(ran.await(5, TimeUnit.SECONDS));
        } finally {
            CrashHandler.listener = appListener;
        }
    }

    /**
     * Paused looper, run on the main thread: the QuitException that uninstall posts stays queued,
     * since Robolectric's own Looper.loop() would keep it instead of handing it to CrashHandler.
     */
    @Test
    @LooperMode(LooperMode.Mode.PAUSED)
    public void uninstallRestoresThePreviousHandler() {
        Thread.UncaughtExceptionHandler previous = CrashHandler.defaultHandler;
        // Precondition: the installed handler differs from the saved one, so the restore can be
        // seen.
        assertNotSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        CrashHandler.uninstall();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(!CrashHandler.installed);
    }
}
