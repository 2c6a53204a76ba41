/*
 * Dialog listener whose confirm button closes the dialog and starts AppSystemUtil's dial intent,
 * and whose cancel button only closes it.
 */
package com.peltelin.driver.sdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;

import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.widget.dialog.RideDialogManager;

/**
 * The contact dialog's buttons: confirm dials the service phone, both close the dialog.
 */
class LocationSettingsDialogListener implements RideDialogManager.DialogListener {

    private final RideDialogManager dialogManager;
    private final Context context;

    LocationSettingsDialogListener(RideDialogManager dialogManager, Context context) {
        this.dialogManager = dialogManager;
        this.context = context;
    }

    @Override
    public void onPositiveClick() {
        // Dismissed first, so the dialog is gone even if dialing fails.
        dialogManager.dismiss();
        try {
            context.startActivity(AppSystemUtil.buildDialIntent());
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the failure is logged and nothing else happens.
            DriverLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onNegativeClick() {
        dialogManager.dismiss();
    }
}
