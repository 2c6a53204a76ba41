/*
 * Dialog listener that closes the dialog and forwards each button to a SettingsCallback.
 */
package com.peltelin.driver.sdk.util;

import com.peltelin.driver.sdk.widget.dialog.RideDialogManager;

/**
 * The settings dialog's buttons, passed on to the caller's SettingsCallback.
 */
class SimpleDialogCallback implements RideDialogManager.DialogListener {

    private final PermissionHelper.SettingsCallback callback;
    private final RideDialogManager manager;

    SimpleDialogCallback(PermissionHelper.SettingsCallback callback, RideDialogManager manager) {
        // Must not be null, because both clicks call it.
        this.callback = callback;
        this.manager = manager;
    }

    @Override
    public void onPositiveClick() {
        // The dialog closes before the callback runs, so a dialog the callback shows through the
        // same manager is not dismissed.
        manager.dismiss();
        callback.onGoToSettings();
    }

    @Override
    public void onNegativeClick() {
        manager.dismiss();
        callback.onSettingsCancel();
    }
}
