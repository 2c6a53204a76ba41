/*
 * Stand-in for the device-security collector SDK (not served): plain answers read from the
 * device for the calls the app makes.
 */
package com.didichuxing.security.safecollector;

import android.app.ActivityThread;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public final class SafeCollector {

    private SafeCollector() {
    }

    /** Security check: passed unless the device carries a su binary. */
    public static boolean isSecurityCheckPassed() {
        return !new File("/system/xbin/su").exists() && !new File("/system/bin/su").exists();
    }

    /** The device's secure id. */
    public static String getSecureId() {
        return Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** The collector's value: the device's API level. */
    public static int getCollectorValue() {
        return Build.VERSION.SDK_INT;
    }

    /** The app's package name. */
    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
