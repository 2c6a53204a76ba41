package com.peltelin.driver.sdk.util;

import android.app.Activity;

import com.peltelin.driver.sdk.widget.dialog.RideDialogManager;

/**
 * The rationale dialog's buttons: the positive one opens the app's settings; both tell the
 * caller's RationaleCallback, if any, that the rationale is gone.
 */
class ActivityDialogCallback implements RideDialogManager.DialogListener {

    private final PermissionHelper.RationaleCallback callback;
    private final Activity activity;
    private final RideDialogManager manager;

    ActivityDialogCallback(PermissionHelper.RationaleCallback callback, Activity activity, RideDialogManager manager) {
        this.callback = callback;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onPositiveClick() {
        onNegativeClick();
        PermissionHelper.openAppSettings(activity);
    }

    @Override
    public void onNegativeClick() {
        manager.dismiss();
        if (callback != null) {
            callback.onRationaleDismissed();
        }
    }
}
