/*
 * Settings callback that opens the app's settings from the activity on confirm and logs the
 * activity's class name on cancel.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;

import com.peltelin.driver.sdk.log.DriverLogger;

/**
 * The default settings callback: opens the app's settings over the activity.
 */
class ActivityPermissionCallback implements PermissionHelper.SettingsCallback {

    private final Activity activity;

    ActivityPermissionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoToSettings() {
        PermissionHelper.openAppSettings(activity);
    }

    @Override
    public void onSettingsCancel() {
        // Cancel only logs; nothing else is done for the activity.
        DriverLogger.getInstance().logInfo("permission settings declined on " + activity.getLocalClassName());
    }
}
