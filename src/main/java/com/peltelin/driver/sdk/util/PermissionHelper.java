/*
 * Decides, for each Android runtime permission, whether it is already granted, should be asked for
 * now, or needs a dialog pointing the user to app settings, and keeps a boolean per permission
 * name in a named store so that choice survives restarts. Most public entry points funnel into
 * requestPermissionIfNeeded, which calls isPermissionGranted, then isRequestedBefore, then either
 * isPermanentlyDenied with the settings dialog or requestPermissionWithExcuse. The stored flags
 * and the cached target SDK are static state shared by every caller. A false result only means the
 * permission is not held yet, so callers still handle the system result in their activity.
 */
package com.peltelin.driver.sdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.peltelin.driver.R;
import com.peltelin.driver.sdk.prefs.CommitCallback;
import com.peltelin.driver.sdk.prefs.StorageBase;
import com.peltelin.driver.sdk.widget.dialog.RideDialogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PermissionHelper {

    private static final String LOCATION_GUIDE_KEY = "location_guide";
    private static final String MICROPHONE_GUIDE_KEY = "microphone_guide";
    private static final String PERMISSIONS_KEY = "permissions";
    private static final String REQUEST_FLAG_KEY = "request_flag";

    // Permissions that show an explanation message when first requested
    private static final Map<String, Integer> PERMISSION_EXCUSES;

    static {
        Map<String, Integer> map = new HashMap<>();
        // Keys are raw permission strings so they match the names passed to
        // requestPermissionWithExcuse; a permission absent from this map gets the system prompt
        // with no extra explanation.
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", R.string.storage_excuse);
        map.put("android.permission.ACCESS_FINE_LOCATION", R.string.location_excuse);
        // ACCESS_BACKGROUND_LOCATION only exists from API 29, so earlier devices never show its
        // explanation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            map.put("android.permission.ACCESS_BACKGROUND_LOCATION", R.string.background_location_excuse);
        }
        map.put("android.permission.CAMERA", R.string.camera_excuse);
        map.put("android.permission.RECORD_AUDIO", R.string.audio_excuse);
        map.put("android.permission.READ_CONTACTS", R.string.contacts_excuse);
        PERMISSION_EXCUSES = Collections.unmodifiableMap(map);
    }

    /**
     * Created after the static block above, so the map is ready before any instance use; every
     * static method reaches the stored flags through this single instance.
     */
    private static final PermissionHelper INSTANCE = new PermissionHelper();
    /**
     * Zero means the value has not been read yet (or the last read failed), which makes
     * getTargetSdkVersion retry the lookup.
     */
    private static int targetSdkVersion;

    /**
     * Holds one boolean per permission name, read and written by isRequestedBefore,
     * requestPermissionWithExcuse and isPermanentlyDenied.
     */
    private final CommitCallback store;

    private PermissionHelper() {
        this.store = StorageBase.forName(PERMISSIONS_KEY);
    }

    public static boolean requestPermission(@NonNull Activity activity,
                                            @NonNull String permission,
                                            @NonNull String description) {
        // The permission string's hashCode becomes the request code, so the code seen in the
        // result callback depends only on the permission name.
        return requestPermissionIfNeeded(activity, permission, description, permission.hashCode());
    }

    /**
     * Returns true only when the permission is already held; every other path returns false,
     * including the one that has just started a system request.
     */
    public static boolean requestPermissionIfNeeded(@NonNull Activity activity,
                                                    @NonNull String permission,
                                                    @NonNull String description,
                                                    int requestCode) {
        if (isPermissionGranted(activity, permission)) {
            return true;
        }
        // isRequestedBefore returns true only when no rationale is due and the flag is set, the
        // same test isPermanentlyDenied makes, so with unchanged state this branch leads to the
        // settings dialog.
        if (isRequestedBefore(activity, permission)) {
            if (isPermanentlyDenied(activity, permission)) {
                showSettingsDialogDefault(activity, description);
            }
        } else {
            // Reached on the first request, and also when a rationale is due, because
            // isRequestedBefore returns false whenever shouldShowRequestPermissionRationale is
            // true.
            requestPermissionWithExcuse(activity, permission, requestCode);
        }
        return false;
    }

    /**
     * Unlike requestPermissionIfNeeded, a permission asked before gets the caller's own dialog and
     * callback instead of another system prompt or the settings dialog.
     */
    public static boolean requestPermissionWithDialog(Activity activity,
                                                      String permission,
                                                      String title,
                                                      String message,
                                                      String positive,
                                                      String negative,
                                                      boolean cancelable,
                                                      int requestCode,
                                                      RationaleCallback callback) {
        if (isPermissionGranted(activity, permission)) {
            return true;
        }
        if (isRequestedBefore(activity, permission)) {
            showPermissionDialog(activity, title, message, positive, negative, cancelable, callback);
        } else {
            // This path does not set the stored flag itself; only isRequestedBefore, called just
            // above, writes it.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        return false;
    }

    @NonNull
    public static String[] getUngrantedPermissions(@NonNull Activity activity,
                                                   @NonNull String... permissions) {
        // Keeps the input order; an empty argument list or all permissions granted yields an empty
        // array rather than null.
        List<String> ungranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(activity, permission)) {
                ungranted.add(permission);
            }
        }
        return ungranted.toArray(new String[ungranted.size()]);
    }

    public static boolean requestCamera(@NonNull Activity activity) {
        return requestCamera(activity, Manifest.permission.CAMERA.hashCode());
    }

    public static boolean requestCamera(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.CAMERA,
                activity.getString(R.string.driver_sdk_permission_description_camera), code);
    }

    public static boolean requestStorage(@NonNull Activity activity) {
        return requestStorage(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE.hashCode());
    }

    public static boolean requestStorage(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                activity.getString(R.string.driver_sdk_permission_description_writestore), code);
    }

    public static boolean requestLocation(@NonNull Activity activity) {
        return requestLocation(activity, Manifest.permission.ACCESS_FINE_LOCATION.hashCode());
    }

    public static boolean requestBackgroundLocation(@NonNull Activity activity) {
        return requestBackgroundLocation(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION.hashCode());
    }

    public static boolean requestLocation(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.ACCESS_FINE_LOCATION,
                activity.getString(R.string.driver_sdk_permission_description_location), code);
    }

    public static boolean requestBackgroundLocation(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                activity.getString(R.string.driver_sdk_permission_description_background_location), code);
    }

    public static boolean requestCallPhone(@NonNull Activity activity) {
        return requestCallPhone(activity, Manifest.permission.CALL_PHONE.hashCode());
    }

    public static boolean requestCallPhone(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.CALL_PHONE,
                activity.getString(R.string.driver_sdk_permission_description_callphone), code);
    }

    public static boolean requestCallLog(@NonNull Activity activity) {
        // READ_CALL_LOG was introduced in API 16, so older devices get false without any request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return requestCallLog(activity, Manifest.permission.READ_CALL_LOG.hashCode());
        }
        return false;
    }

    public static boolean requestCallLog(@NonNull Activity activity, int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return requestPermissionIfNeeded(activity, Manifest.permission.READ_CALL_LOG,
                    activity.getString(R.string.driver_sdk_permission_description_readcalllog), code);
        }
        return false;
    }

    public static boolean requestSms(@NonNull Activity activity) {
        return requestSms(activity, Manifest.permission.READ_SMS.hashCode());
    }

    public static boolean requestSms(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.READ_SMS,
                activity.getString(R.string.driver_sdk_permission_description_readsms), code);
    }

    public static boolean requestContacts(@NonNull Activity activity) {
        return requestContacts(activity, Manifest.permission.READ_CONTACTS.hashCode());
    }

    public static boolean requestContacts(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.READ_CONTACTS,
                activity.getString(R.string.driver_sdk_permission_description_readcontact), code);
    }

    public static boolean requestPhoneState(@NonNull Activity activity) {
        return requestPhoneState(activity, Manifest.permission.READ_PHONE_STATE.hashCode());
    }

    public static boolean requestPhoneState(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.READ_PHONE_STATE,
                activity.getString(R.string.driver_sdk_permission_description_phonestate), code);
    }

    public static boolean requestRecordAudio(@NonNull Activity activity) {
        return requestRecordAudio(activity, Manifest.permission.RECORD_AUDIO.hashCode());
    }

    public static boolean requestRecordAudio(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.RECORD_AUDIO,
                activity.getString(R.string.driver_sdk_permission_description_recording), code);
    }

    public static boolean requestBluetooth(@NonNull Activity activity) {
        return requestBluetooth(activity, Manifest.permission.BLUETOOTH.hashCode());
    }

    public static boolean requestBluetooth(@NonNull Activity activity, int code) {
        return requestPermissionIfNeeded(activity, Manifest.permission.BLUETOOTH,
                activity.getString(R.string.driver_sdk_permission_description_bluetooth), code);
    }

    public static void showSettingsDialog(@NonNull Activity activity, @NonNull String message,
                                          @NonNull SettingsCallback callback) {
        // Always cancelable; use showGoToSettingsDialog to make the dialog non-cancelable.
        showGoToSettingsDialog(activity, message, true, callback);
    }

    public static void showGoToSettingsDialog(@NonNull Activity activity, @NonNull String message,
                                              boolean cancel, @NonNull SettingsCallback callback) {
        RideDialogManager manager = new RideDialogManager(activity);
        manager.showDialogWithFlag(message,
                activity.getString(R.string.driver_sdk_go_setting),
                activity.getString(R.string.driver_sdk_cancel),
                cancel, new SimpleDialogCallback(callback, manager));
    }

    public static void showPermissionDialog(@NonNull Activity activity,
                                            String title, String message,
                                            String positive, String negative,
                                            boolean cancel, RationaleCallback callback) {
        RideDialogManager manager = new RideDialogManager(activity);
        manager.showQuickDialog(title, message, positive, negative, cancel,
                new ActivityDialogCallback(callback, activity, manager));
        // Fires as soon as the dialog has been asked to show, not after the user answers; a null
        // callback is allowed.
        if (callback != null) {
            callback.onRationaleShown();
        }
    }

    public static void showSettingsDialogDefault(@NonNull Activity activity,
                                                 @NonNull String message) {
        showSettingsDialog(activity, message, new ActivityPermissionCallback(activity));
    }

    public static void openAppSettings(@NonNull Activity activity) {
        // Opens this app's own details screen, identified by a package: URI built from the
        // activity's package name.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } catch (Throwable error) {
            Log.e("permissions", "start activity with action: " + Settings.ACTION_APPLICATION_DETAILS_SETTINGS, error);
            try {
                activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            } catch (Throwable innerError) {
                Log.e("permissions", "start activity with action: " + Settings.ACTION_SETTINGS, innerError);
            }
        }
    }

    // Reads the stored flag for the permission, then keeps it set once requested or while its rationale shows
    public static boolean isRequestedBefore(@NonNull Activity activity, @NonNull String permission) {
        // Trace: first call, no rationale and no flag, so false is stored and returned. After one
        // denial the rationale is due, so true is stored but false returned. After a permanent
        // denial there is no rationale and the flag is true, so true is returned.
        boolean showRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        boolean requested = false;
        if (!showRationale) {
            try {
                requested = INSTANCE.store.getBoolean(permission);
            } catch (Throwable error) {
                // On a failed read the flag is rewritten as false and the error is passed on to
                // the caller.
                INSTANCE.store.putBoolean(permission, showRationale);
                throw error;
            }
        }
        INSTANCE.store.putBoolean(permission, showRationale || requested);
        return requested;
    }

    @SuppressLint("WrongConstant")
    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        // Before API 23 permissions are granted at install time, so the result stays true.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                // With a target of 23 or higher the platform check reflects the runtime grant
                // directly.
                granted = context.checkSelfPermission(
                        permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // For older targets the platform check would report the install-time grant;
                // PermissionChecker also consults app ops, and its PERMISSION_DENIED_APP_OP result
                // counts as not granted here.
                granted =
                        PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return granted;
    }

    public static final int getTargetSdkVersion(@NonNull Context context) {
        // A failed package lookup leaves the value 0, so isPermissionGranted then takes the
        // PermissionChecker branch and the lookup is attempted again next time.
        if (targetSdkVersion == 0) {
            synchronized (PermissionHelper.class) {
                try {
                    targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                            .applicationInfo.targetSdkVersion;
                } catch (Throwable exception) {
                    targetSdkVersion = 0;
                }
            }
        }
        return targetSdkVersion;
    }

    // Requests the permission and shows its explanation, if any, unless it was permanently denied
    public static void requestPermissionWithExcuse(Activity activity, String permission, int requestCode) {
        // A null or empty permission name does nothing.
        if (!TextUtils.isEmpty(permission)) {
            try {
                // Same test as isPermanentlyDenied: once the user has blocked further prompts, no
                // system dialog is requested and no explanation shown.
                if (INSTANCE.store.getBoolean(permission)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return;
                }
                // The flag is written before the system request so that a later isRequestedBefore
                // or isPermanentlyDenied sees that the permission has been asked for.
                INSTANCE.store.putBoolean(permission, true);
                // Masking keeps only the low 16 bits, so a negative or large hashCode fits the
                // request-code range; for example 0x12345 becomes 0x2345, and the result callback
                // receives the masked value.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode & 0xffff);
                // The explanation is shown alongside the system prompt, only for permissions
                // listed in PERMISSION_EXCUSES.
                if (!PERMISSION_EXCUSES.containsKey(permission)) {
                    return;
                }
                PermissionDialogManager.getInstance().show(activity, activity.getResources().getString(PERMISSION_EXCUSES.get(permission)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isStoragePermanentlyDenied(Activity activity) {
        return isPermanentlyDenied(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public static boolean isLocationPermanentlyDenied(Activity activity) {
        return isPermanentlyDenied(activity, "android.permission.ACCESS_FINE_LOCATION");
    }

    public static boolean isBackgroundLocationPermanentlyDenied(Activity activity) {
        return isPermanentlyDenied(activity, "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    public static boolean isCameraPermanentlyDenied(Activity activity) {
        return isPermanentlyDenied(activity, "android.permission.CAMERA");
    }

    public static boolean isRecordAudioPermanentlyDenied(Activity activity) {
        return isPermanentlyDenied(activity, "android.permission.RECORD_AUDIO");
    }

    /**
     * True when the stored flag is set and no rationale is due; grant state is not consulted, so
     * callers such as requestPermissionIfNeeded test isPermissionGranted first. A permission never
     * requested has no flag and gives false.
     */
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        return INSTANCE.store.getBoolean(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * showPermissionDialog calls onRationaleShown right after the dialog is shown; the callback
     * also goes to the dialog's button handler together with the activity.
     */
    public interface RationaleCallback {
        void onRationaleShown();

        void onRationaleDismissed();
    }

    /**
     * Passed with the dialog manager into the handler of the settings dialog built by
     * showGoToSettingsDialog.
     */
    public interface SettingsCallback {
        void onGoToSettings();

        void onSettingsCancel();
    }
}
