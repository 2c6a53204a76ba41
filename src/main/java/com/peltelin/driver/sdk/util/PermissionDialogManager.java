/*
 * Singleton that shows a permission excuse in an AlertDialog, closing the previous one first so
 * only one is on screen.
 */
package com.peltelin.driver.sdk.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * Shows why a permission is asked for, one excuse at a time.
 */
public final class PermissionDialogManager {

    private static final PermissionDialogManager INSTANCE = new PermissionDialogManager();

    private AlertDialog dialog;

    private PermissionDialogManager() {
    }

    public static PermissionDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String excuse) {
        // Only a showing dialog is dismissed; one already closed is simply replaced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A null click listener still lets the confirm button close the dialog.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(excuse)
                .setPositiveButton(R.string.dialog_confirm, null)
                .show();
    }
}
