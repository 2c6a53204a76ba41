package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void firstRequestAsksWithItsExcuseAndAPermanentDenialLeadsToSettings() {
        assertFalse(PermissionHelper.requestStorage(activity));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AlertDialog excuse = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Storage is used to keep order records and logs.", shadowOf(excuse).getMessage().toString());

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
        PermissionHelper.showSettingsDialog(activity, "Please allow storage", callback);
        AlertDialog settings = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Please allow storage", shadowOf(settings).getMessage().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PermissionHelper.showSettingsDialog(activity, "Please allow storage", callback);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("settings", "cancel"), heard);
    }

    @Test
    public void grantedPermissionIsNotAskedFor() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(PermissionHelper.requestCamera(activity));
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void rationaleDialogOpensSettingsAndTellsItsCallback() {
        List<String> heard = new ArrayList<>();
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
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("shown", "dismissed"), heard);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
