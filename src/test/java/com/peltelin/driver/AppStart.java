/*
 * Runnable start-up check: main runs this class through JUnit and exits with 0 on success or 1 on
 * any failure, after printing each failure's trace to stderr. The single test boots the
 * application and starts the launcher. It then follows the intent the launcher started into the
 * home screen, waits for it to settle and prints every visible text on it. HomeScreenTest reuses
 * collectText to read the home screen's labels.
 */
package com.peltelin.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.LauncherActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: boots the manifest's application under Robolectric, opens the launcher screen and
 * prints what the home screen shows (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Lets the check run outside a test runner; the exit code reports whether every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        // Prints both the application Robolectric created from the manifest and the instance
        // DriverApplication hands out; AppStartTest shows these are different classes.
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + " -> " + DriverApplication.getInstance().getClass().getName());
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The intent the launcher started is handed to the home activity, so home starts with
        // whatever extras the launcher set.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("Launcher opens: " + next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Thirty rounds of a 100 ms sleep followed by draining the main looper give background
        // work about three seconds to post its results to the screen before the text is read.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        collectText(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen shows:" + (shown.length() == 0 ? " (nothing)" : shown));
    }

    /**
     * Depth-first walk from the given view that appends the text of every shown, non-empty
     * TextView on its own line, indented by two spaces; a screen showing 12 and Orders today
     * yields "\n  12\n  Orders today".
     */
    public static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
