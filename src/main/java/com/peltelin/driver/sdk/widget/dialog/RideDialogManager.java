/*
 * Shows two-button AlertDialogs over one activity, at most one at a time. The three public show
 * methods differ only in title, button labels and whether the dialog is cancelable. Each goes
 * through show, which closes any previous dialog before building the new one, and each button
 * forwards to the listener.
 */
package com.peltelin.driver.sdk.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.peltelin.driver.R;

/**
 * Shows one two-button dialog at a time over its activity.
 */
public class RideDialogManager {

    public interface DialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private final Activity activity;
    private AlertDialog dialog;

    public RideDialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A dialog that only its buttons close.
     */
    public void showPersistentDialog(String title, String message, DialogListener listener) {
        // With cancelable false, back presses and outside taps do not close it; the button labels
        // come from string resources.
        show(title, message, activity.getString(R.string.dialog_confirm),
                activity.getString(R.string.dialog_cancel), false, listener);
    }

    public void showDialogWithFlag(String message, String positive, String negative, boolean cancelable,
                                   DialogListener listener) {
        // No title, and whether it can be cancelled is the caller's choice.
        show(null, message, positive, negative, cancelable, listener);
    }

    public void showQuickDialog(String title, String message, String positive, String negative,
                                boolean cancelable, DialogListener listener) {
        show(title, message, positive, negative, cancelable, listener);
    }

    private void show(String title, String message, String positive, String negative, boolean cancelable,
                      DialogListener listener) {
        // Nothing is shown over a missing or finishing activity, and the old dialog is left as it
        // is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        // Either button also makes the AlertDialog close itself, besides calling the listener.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (d, which) -> listener.onPositiveClick())
                .setNegativeButton(negative, (d, which) -> listener.onNegativeClick())
                .show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a closed dialog is not kept.
        dialog = null;
    }
}
