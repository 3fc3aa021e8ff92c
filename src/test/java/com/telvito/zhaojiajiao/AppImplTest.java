/*
 * Checks, under Robolectric, that the application built from the manifest is the object
 * AppImpl.getInstance returns, and that it tracks live activities as a stack. The last activity
 * created is on top, destroying it exposes the one created before it, and destroying both leaves
 * no top activity. The checks run on the main thread through runOnMainSync.
 */
package com.telvito.zhaojiajiao;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppImplTest {

    @Test
    public void startsFromManifestAndTracksActivities() {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(this::tracksActivities);
    }

    private void tracksActivities() {
        AppImpl app = (AppImpl) RuntimeEnvironment.getApplication();
        assertSame(app, AppImpl.getInstance());
        // No activity has been created yet in this test, so there is no top activity.
        assertNull(app.getTopActivity());

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        // second was created after first, so it is on top while first is still alive below it.
        assertSame(second.get(), app.getTopActivity());
        assertTrue(app.isTopActivity(second.get()));

        second.destroy();
        assertSame(first.get(), app.getTopActivity());
        first.destroy();
        assertNull(app.getTopActivity());
    }
}
