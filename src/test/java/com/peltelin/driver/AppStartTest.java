/*
 * Robolectric checks of how the driver app starts and tracks its activities. The first test
 * asserts which application classes are created and that the launcher hands over to the home
 * screen. The second drives two home activities through their lifecycles while watching the
 * foreground flag and the top of the activity stack kept by RawActivity.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.peltelin.driver.gsui.base.AppHelper;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void hotpatchShellStartsTheFlavorApplicationAndTheLauncherOpensHome() {
        // The manifest's application is the hotpatch stub, while DriverApplication and AppHelper
        // both hand out the same flavor application instance.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ONEHotpatchStubApplication);
        assertTrue(DriverApplication.getInstance() instanceof FlavorApplication);
        assertSame(DriverApplication.getInstance(), AppHelper.getApplication());

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher starts MainActivity and then finishes itself.
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void foregroundFollowsStartedActivitiesAndTheStackTracksLiveOnes() {
        // A started activity makes the app foreground and becomes the top of the stack.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(DriverApplication.getInstance().isAppForeground());
        assertSame(home.get(), RawActivity.getTopActivity());

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(second.get(), RawActivity.getTopActivity());
        // Destroying the newer activity removes it, leaving the first one on top again.
        second.pause().stop().destroy();
        assertSame(home.get(), RawActivity.getTopActivity());

        // Once the only remaining activity is stopped, the app counts as background.
        home.pause().stop();
        assertFalse(DriverApplication.getInstance().isAppForeground());
        home.destroy();
        // After destroy the stack no longer returns this activity as its top; the test does not
        // require the top to be null.
        Activity top = RawActivity.getTopActivity();
        assertFalse(top == home.get());
    }
}
