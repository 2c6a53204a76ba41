/*
 * Robolectric checks of PermissionHelper on a plain Activity. The request methods return true only
 * when the permission is already granted; otherwise they ask for it, and for some permissions they
 * show an explanatory AlertDialog. A second storage request shows a different message, and
 * afterwards storage counts as permanently denied. The dialog helpers report button presses
 * through SettingsCallback and RationaleCallback, and the tests read dialogs, callbacks and
 * permission requests from Robolectric shadows.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.peltelin.driver.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh activity that
     * has no granted permissions or recorded requests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // PermissionDialogManager keeps its dialog across tests; one left showing fails to dismiss in the next test
    @After
    public void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void firstRequestAsksWithItsExcuseAndAPermanentDenialLeadsToSettings() {
        // The permission is not granted, so the call returns false, requests
        // WRITE_EXTERNAL_STORAGE and shows the storage excuse.
        assertFalse(PermissionHelper.requestStorage(activity));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AlertDialog excuse = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Storage is used to keep order records and logs.", shadowOf(excuse).getMessage().toString());
        // denied with "don't ask again": asking once more leads to the settings
        assertFalse(PermissionHelper.requestStorage(activity));
        // The second request shows the resource description instead of the first excuse.
        assertEquals(activity.getString(R.string.driver_sdk_permission_description_writestore),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());

        // After that second request, storage counts as permanently denied.
        assertTrue(PermissionHelper.isStoragePermanentlyDenied(activity));
        List<String> heard = new ArrayList<>();
        PermissionHelper.SettingsCallback callback = new PermissionHelper.SettingsCallback() {
            @Override
            public void onGoToSettings() {
                heard.add("settings");
            }

            @Override
            public void onSettingsCancel() {
                heard.add("cancel");
            }
        };
        // The positive button calls onGoToSettings and the negative button calls onSettingsCancel;
        // the dialog is shown twice so each button is pressed once, in that order.
        PermissionHelper.showSettingsDialog(activity, "Please allow storage", callback);
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please allow storage", shadowOf(settings).getMessage().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PermissionHelper.showSettingsDialog(activity, "Please allow storage", callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains posted click handling before the callbacks are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("settings", "cancel"), heard);
    }

    @Test
    public void everyPermissionIsAskedWithAnAcceptedCodeAndOnlyListedOnesShowAnExcuse() {
        // Location asks for ACCESS_FINE_LOCATION with a non-negative request code, which
        // Activity.requestPermissions requires, and shows its own excuse.
        PermissionHelper.requestLocation(activity);
        ShadowActivity.PermissionsRequest location = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0]);
        assertTrue(location.requestCode >= 0);
        AlertDialog excuse = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Location is used to dispatch nearby orders to you.", shadowOf(excuse).getMessage().toString());

        // Call phone is asked for without an excuse, so the latest dialog is still the location
        // one.
        PermissionHelper.requestCallPhone(activity);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertSame(excuse, ShadowAlertDialog.getLatestDialog());
        // An explicit request code is passed through unchanged.
        PermissionHelper.requestSms(activity, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedPermissionIsNotAskedFor() {
        // The permission is pre-granted, so requestCamera returns true and sends no request at
        // all.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(PermissionHelper.requestCamera(activity));
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void rationaleDialogOpensSettingsAndTellsItsCallback() {
        List<String> heard = new ArrayList<>();
        // Title, message and the two button labels are passed in; pressing the positive button
        // reports shown and then dismissed, and opens the app's details settings.
        PermissionHelper.showPermissionDialog(activity, "Microphone", "Needed to record trips", "Settings", "Later",
                true, new PermissionHelper.RationaleCallback() {
                    @Override
                    public void onRationaleShown() {
                        heard.add("shown");
                    }

                    @Override
                    public void onRationaleDismissed() {
                        heard.add("dismissed");
                    }
                });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains posted work so both callbacks and the settings intent have happened before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("shown", "dismissed"), heard);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
