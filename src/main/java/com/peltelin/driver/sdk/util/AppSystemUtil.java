/*
 * Static helpers for an Android app: device and storage queries, package checks, bringing the app
 * to the foreground, a crash and memory report, and reading, caching and saving a distribution
 * channel. Values that are costly or fixed for the process (secure id, collector value, package
 * name, package info, channels) are fetched once into volatile static fields and returned from
 * there afterwards. Only getChannel and getCachedPackageInfo lock while filling their cache; the
 * other caches may be filled more than once by racing threads. saveChannelToFile writes what
 * getChannel returns to a file, and readLocalChannel reads that file back.
 */
package com.peltelin.driver.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.security.safecollector.SafeCollector;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.RawActivity;
import com.peltelin.driver.sdk.BaseRawActivity;
import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.LauncherActivity;
import com.peltelin.driver.sdk.app.AppInfoProxy;
import com.peltelin.driver.sdk.channel.ChannelReader;
import com.peltelin.driver.sdk.executor.EventBus2;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.prefs.StorageBase;
import com.peltelin.driver.config.AppConfig;
import com.peltelin.driver.sdk.widget.dialog.RideDialogManager;
import com.peltelin.driver.util.DigestHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

public final class AppSystemUtil {

    /**
     * Process-wide caches. An empty or zero value means "not loaded yet", so a source that returns
     * empty or zero is queried again on every call; volatile lets the double-checked fills publish
     * their value to other threads.
     */
    private static volatile String cachedSecureId;
    private static volatile int cachedCollectorValue;
    private static volatile String cachedPackageName;
    private static volatile PackageInfo cachedPackageInfo;
    private static volatile String cachedChannel;
    private static volatile String cachedLocalChannel;
    /**
     * Name of the file, inside the directory from StorageBase.ensureLcDir, that holds the saved
     * channel.
     */
    private static final String LOCAL_CHANNEL_FILE = "LOCALCHANNEL";
    /**
     * Upper bound on how many bytes readLocalChannel takes from the channel file; anything longer
     * is cut off.
     */
    private static final int LOCAL_CHANNEL_MAX_BYTES = 20;
    /**
     * Alphabet of 36 characters (a to z, 0 to 9) that randomString draws from uniformly.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    static {
        Log.e("","");
    }
    /**
     * Returns a value in the inclusive range [min, max]; for max=5, min=2, nextInt(4) yields 0..3
     * and adding 2 gives 2..5. Note the argument order is max first; if max < min the bound is not
     * positive and Random.nextInt throws IllegalArgumentException.
     */
    public static int randomInRange(int max, int min) {
        Random random = new Random();
        int result = random.nextInt(max - min + 1) + min;
        Log.e("","");
        return result;
    }

    /**
     * Builds a string of the given length with each character picked independently from
     * RANDOM_CHARS; length 0 gives an empty string, and a negative length is rejected before the
     * array is allocated.
     */
    public static String randomString(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("length < 0");
        }
        Random random = new Random();
        char[] buf = new char[length];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length()));
        }
        String result = new String(buf);
        Log.e("","");
        return result;
    }



    /**
     * Turns on automatic time and automatic time zone. Each write has its own try, so if the first
     * is refused, for example for lack of the settings permission, the second is still attempted;
     * failures are only printed.
     */
    public static void enableAutoTime(Context context) {
        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Settings.System.putInt(context.getContentResolver(), "auto_time_zone", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("","");
    }

    /**
     * Starts LauncherActivity only when DriverApplication reports the app is not in the
     * foreground, so an already visible app is not disturbed.
     */
    public static void launchLauncherIfBackground(Context context) {
        if (!isAppForeground(context)) {
            startLauncherActivity(context);
        }
        Log.e("","");
    }

    /**
     * Same idea as launchLauncherIfBackground, but it moves the existing main task forward instead
     * of starting an activity; passing null is fine because isAppForeground ignores its argument.
     */
    public static void ensureMainTaskForeground() {
        if (!isAppForeground(null)) {
            moveMainTaskToFront();
        }
        Log.e("","");
    }

    /**
     * The Context parameter is not used; the answer comes entirely from DriverApplication's own
     * foreground tracking.
     */
    public static boolean isAppForeground(Context context) {
        boolean result = DriverApplication.getInstance().isAppForeground();
        Log.e("","");
        return result;
    }

    /**
     * A null context does nothing. The intent is resolved first so that a missing launcher
     * activity is skipped quietly instead of throwing ActivityNotFoundException;
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
     */
    public static void startLauncherActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            Log.e("","");
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DriverLogger.getInstance().logError("bringActivityToFront Exception: " + e.toString());
        }
        Log.e("","");
    }

    /**
     * Needs BaseRawActivity to hold a main activity; without one it logs and returns. With one,
     * the main activity's task is moved forward together with the home stack, and any exception
     * from the system is logged, not thrown.
     */
    public static void moveMainTaskToFront() {
        ActivityManager manager = (ActivityManager) DriverApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        Activity activity = BaseRawActivity.getMainActivity();
        if (activity == null) {
            DriverLogger.getInstance().logError("bringActivityToFront fail");
            Log.e("","");
            return;
        }
        try {
            manager.moveTaskToFront(activity.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            DriverLogger.getInstance().logInfo("moveTaskToFront!");
        } catch (Exception e) {
            DriverLogger.getInstance().logException(e);
        }
        Log.e("","");
    }

    /**
     * True for both ringing and off-hook states; only CALL_STATE_IDLE counts as not in a call.
     */
    public static boolean isPhoneInCall(Context context) {
        boolean result = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState() != TelephonyManager.CALL_STATE_IDLE;
        Log.e("","");
        return result;
    }

    /**
     * Asks for a single running task and returns its top activity, or null when the list is null
     * or empty.
     */
    private static ComponentName getTopComponent(Context context) {
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() >= 1) {
            ComponentName result = runningTaskInfos.get(0).topActivity;
            Log.e("","");
            return result;
        }
        Log.e("","");
        return null;
    }

    /**
     * Free space of the data partition in whole megabytes. Block count times block size is
     * computed in long before dividing, e.g. 1,000,000 blocks of 4096 bytes is 4,096,000,000
     * bytes, divided by 1,048,576 gives 3906. Any failure returns 0, which looks the same as a
     * full disk.
     */
    public static int getAvailableStorageMb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            Log.e("","");
            return (int) (availableBlocks * blockSize / (1024 * 1024));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("","");
        return 0;
    }

    /**
     * Same calculation as getAvailableStorageMb, using the total block count instead of the
     * available one; 0 also on failure.
     */
    public static int getTotalStorageMb() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            Log.e("","");
            return (int) (totalBlocks * blockSize / (1024 * 1024));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("","");
        return 0;
    }

    /**
     * Wraps SafeCollector so that any exception it throws is logged and treated as a failed check.
     */
    public static boolean isSecurityCheckPassed() {
        boolean result = false;
        try {
            result = SafeCollector.isSecurityCheckPassed();
        } catch (Exception e) {
            DriverLogger.getInstance().logError(Log.getStackTraceString(e));
            Log.e("","");
            return false;
        }
        Log.e("","");
        return result;
    }


    /**
     * Returns true if at least one of the comma-separated packages is installed.
     */
    public static boolean isAnyPackageInstalled(String packages) {
        // Null or empty input is rejected up front. Names are split on commas without trimming, so
        // "a, b" looks up " b" with a leading space. A NameNotFoundException only skips that name,
        // and the first package found ends the search with true.
        if (HtmlTextUtils.isEmpty(packages)) {
            Log.e("","");
            return false;
        }
        try {
            String[] packageNames = packages.split(",");
            PackageManager packageManager = DriverApplication.getInstance().getPackageManager();
            if (packageNames != null) {
                for (int i = 0; i < packageNames.length; i++) {
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageNames[i], PackageManager.GET_ACTIVITIES);
                        if (packageInfo != null) {
                            Log.e("","");
                            return true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
        Log.e("","");
        return false;
    }

    /**
     * Counts both preinstalled apps and system apps that were updated later as system apps.
     */
    public static boolean isSystemApp(ApplicationInfo pInfo) {
        boolean result = ((pInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0);
        Log.e("","");
        return result;
    }


    /**
     * Double-checked lazy load of this app's PackageInfo with configuration data. The package name
     * comes from getPackageName (SafeCollector), not from the context. If the lookup throws, the
     * field stays null and the next call tries again.
     */
    public static PackageInfo getCachedPackageInfo(Context context) {
        if (cachedPackageInfo == null) {
            synchronized (DeviceUtil.class) {
                if (cachedPackageInfo == null) {
                    try {
                        cachedPackageInfo = context.getPackageManager().getPackageInfo(getPackageName(context), PackageManager.GET_CONFIGURATIONS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        PackageInfo result = cachedPackageInfo;
        Log.e("","");
        return result;
    }

    /**
     * Cached after the first non-empty answer; the context argument is not used.
     */
    public static String getSecureId(Context context) {
        if (TextUtils.isEmpty(cachedSecureId)) {
            cachedSecureId = SafeCollector.getSecureId();
        }
        String result = cachedSecureId;
        Log.e("","");
        return result;
    }

    /**
     * Zero is the "not loaded" marker, so a collector value of 0 is fetched again on every call.
     */
    public static int getCollectorValue(Context context) {
        if (cachedCollectorValue == 0) {
            cachedCollectorValue = SafeCollector.getCollectorValue();
        }
        int result = cachedCollectorValue;
        Log.e("","");
        return result;
    }

    /**
     * Package name as reported by SafeCollector, cached once it is non-empty; the context argument
     * is not used.
     */
    public static String getPackageName(Context context) {
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = SafeCollector.getPackageName();
        }
        String result = cachedPackageName;
        Log.e("","");
        return result;
    }

    /**
     * MD5 hex of the first signing certificate of the named package. Returns null if the package
     * is missing or the lookup fails; only signatures[0] is used, so further signatures are
     * ignored.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String getPackageSignatureHash(Context context,
            String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo packageInfo =
                    manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                String result = DigestHelper.md5HexOfString(
                        packageInfo.signatures[0].toCharsString());
                Log.e("","");
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("","");
        return null;
    }

    /**
     * Heap limit per app in megabytes, as reported by ActivityManager.
     */
    public static int getMemoryClassMb(Context context) {
        int result = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        Log.e("","");
        return result;
    }

    /**
     * Returns "" for a null throwable. Otherwise it appends device info, the channel, the crash
     * time and a "crashlog:" marker, then the throwable itself with no prefix, then each cause
     * down the chain with a "Caused by: " prefix, each one followed by its stack frames.
     */
    public static String buildCrashReport(Context ctx, Throwable e) {
        if (e == null) {
            Log.e("","");
            return "";
        }
        StringBuilder crashReport = new StringBuilder();
        crashReport.append(buildDeviceInfo(ctx));
        crashReport.append("\n");
        crashReport.append("channel: ").append(getChannel());
        crashReport.append("\n");
        crashReport.append("crashtime: ").append(DateUtils.formatCurrentTime(""));
        crashReport.append("\n");
        crashReport.append("crashlog:");
        crashReport.append("\n");
        crashReport.append(formatThrowable(e, true));
        Throwable cause = e.getCause();
        while (cause != null) {
            crashReport.append(formatThrowable(cause, false));
            cause = cause.getCause();
        }
        String result = crashReport.toString();
        Log.e("","");
        return result;
    }

    /**
     * Three lines: manufacturer, model and OS release; the device id from AppInfoProxy; and the
     * IMEI with the secure id appended directly after it, with no separator between the two.
     */
    public static String buildDeviceInfo(Context context) {
        String result = "device: " + android.os.Build.MANUFACTURER + " " + DeviceUtil.getModel() + "(" + android.os.Build.VERSION.RELEASE + ")" + "\n" +
                "phone: " + AppInfoProxy.getInstance().getDeviceId() + "\n" +
                "imei: " + DeviceUtil.getImei(context) +
                "" +
                getSecureId(context);
        Log.e("","");
        return result;
    }

    /**
     * sameLine=true drops the "Caused by: " prefix and is used for the outermost throwable. Each
     * stack frame is written as Class.method(File:line) on its own line, with no indentation.
     */
    private static String formatThrowable(Throwable e, boolean sameLine) {
        if (e == null) {
            Log.e("","");
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String prefix = sameLine ? "" : "Caused by: ";
        builder.append(prefix).append(e.getClass().getName()).append(": ")
                .append(e.getLocalizedMessage()).append("\n");
        StackTraceElement[] stackTrace = e.getStackTrace();
        if (stackTrace != null && stackTrace.length > 0) {
            for (StackTraceElement line : stackTrace) {
                builder.append("").append(line.getClassName()).append(".").append(line.getMethodName())
                        .append("(").append(line.getFileName()).append(":").append(line.getLineNumber())
                        .append(")").append("\n");
            }
        }
        String result = builder.toString();
        Log.e("","");
        return result;
    }

    /**
     * Reverses the array in place and returns the same array. It swaps i with length-1-i for the
     * first length/2 indexes; for length 5 that swaps 0↔4 and 1↔3 and leaves index 2 alone. A null
     * array throws NullPointerException.
     */
    public static byte[] reverseBytes(byte[] b) {
        int left = 0;
        int right = 0;
        byte temp;
        int n = b.length >> 1;
        for (int i = 0; i < n; i++) {
            left = i;
            right = b.length - left - 1;
            temp = b[left];
            b[left] = b[right];
            b[right] = temp;
        }
        Log.e("","");
        return b;
    }


    /**
     * Only posts a KeyguardRestoreTask to EventBus2; what runs then depends on that task and the
     * bus.
     */
    public static void registerEventListener() {
        EventBus2.getInstance().post(new KeyguardRestoreTask());
        Log.e("","");
    }


    /**
     * Overwrites LOCALCHANNEL with the current channel in UTF-8. The raw stream is closed again in
     * finally, so the file handle is released even when writing fails partway; failures are only
     * printed.
     */
    static void saveChannelToFile() {
        String channel = getChannel();
        String lcDirPath = StorageBase.ensureLcDir().getAbsolutePath();
        FileOutputStream ofStream = null;
        try {
            ofStream = new FileOutputStream(new File(lcDirPath, LOCAL_CHANNEL_FILE));
            OutputStreamWriter strOfStream = new OutputStreamWriter(ofStream, StandardCharsets.UTF_8);
            strOfStream.write(channel);
            strOfStream.flush();
            strOfStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ofStream != null) {
                    ofStream.close();
                }
            } catch (Exception e) {
            }
        }
        Log.e("","");
    }


    /**
     * Reads the channel stored in the local channel file, caching it after the first read.
     */
    public static String readLocalChannel() {
        // A non-empty cached value is returned without touching the file.
        if (!HtmlTextUtils.isEmpty(cachedLocalChannel)) {
            String result = cachedLocalChannel;
            Log.e("","");
            return result;
        }
        String lcDirPath = StorageBase.ensureLcDir().getAbsolutePath();
        InputStream ifStream = null;
        try {
            File lcFile = new File(lcDirPath, LOCAL_CHANNEL_FILE);
            ifStream = new FileInputStream(lcFile);
            byte[] buffer = new byte[LOCAL_CHANNEL_MAX_BYTES];
            // A single read of at most 20 bytes. A longer file is cut off, and a multi-byte
            // character split at that point decodes as a replacement character. An empty file
            // makes read return -1, which makes the String constructor throw; that is caught, so
            // the cache stays empty.
            int read = ifStream.read(buffer);
            cachedLocalChannel = new String(buffer, 0, read, StandardCharsets.UTF_8);
            checkLocalChannel();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (ifStream != null) {
                    ifStream.close();
                }
            } catch (Exception e) {
            }
        }
        // When the file is missing or unreadable this returns whatever the cache held before,
        // which is null or empty.
        String result = cachedLocalChannel;
        Log.e("","");
        return result;
    }

    private static void checkLocalChannel() {
        if (HtmlTextUtils.isEmpty(cachedLocalChannel)) {
            Log.e("","");
            return;
        }
        Log.e("","");
    }

    /**
     * Double-checked lazy load through ChannelReader with an empty default. Because emptiness is
     * the "not loaded" marker, an empty result is read again on every call.
     */
    public static String getChannel() {
        if (HtmlTextUtils.isEmpty(cachedChannel)) {
            synchronized (AppSystemUtil.class) {
                if (HtmlTextUtils.isEmpty(cachedChannel)) {
                    cachedChannel = ChannelReader.readChannel(DriverApplication.getInstance(),"");
                }
            }
        }
        String result = cachedChannel;
        Log.e("","");
        return result;
    }


    /**
     * Uses the service phone from AppConfig, or the bundled customer-service string when none is
     * configured, as the data of an ACTION_DIAL intent. The intent is only built here, not
     * started.
     */
    public static Intent buildDialIntent() {
        String phone = AppConfig.getInstance().getServicePhone();
        if(TextUtils.isEmpty(phone)){
            phone = DriverApplication.getInstance().getBaseContext().getResources().getString(R.string.customer_service_phone);
        }
        Intent result = new Intent(Intent.ACTION_DIAL, Uri.parse(""+phone));
        Log.e("","");
        return result;
    }


    /**
     * The dialog is attached to RawActivity's top activity, while its title string comes from the
     * given context. When neither the config nor the resource gives a number, no dialog is shown.
     */
    public static void showContactDialog(final Context context) {
        RideDialogManager dialogManager = new RideDialogManager(RawActivity.getTopActivity());
        String phone = AppConfig.getInstance().getServicePhone();
        if(TextUtils.isEmpty(phone)){
            phone = DriverApplication.getInstance().getBaseContext().getResources().getString(R.string.customer_service_phone);
        }
        if (TextUtils.isEmpty(phone)) {
            Log.e("","");
            return;
        }
        dialogManager.showPersistentDialog(context.getString(R.string.more_pop_connect_us),
                phone, new LocationSettingsDialogListener(dialogManager, context));
        Log.e("","");
    }

    /**
     * Opens the dialer with the given string parsed as a URI; an empty number does nothing, and a
     * device with no dialer is logged instead of crashing.
     */
    public static void dialPhone(Context context, String phoneNum) {
        if (HtmlTextUtils.isEmpty(phoneNum)) {
            Log.e("","");
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNum)));
        } catch (ActivityNotFoundException e) {
            DriverLogger.getInstance().logError(Log.getStackTraceString(e));
        }
        Log.e("","");
    }

    /**
     * Returns "" for a null context. The first line is "yes" under low system memory and blank
     * otherwise. The per-process Debug values are in kilobytes and are multiplied by 1024 before
     * formatting; for example 2048 KB becomes 2,097,152 bytes, shown as about 2 MB.
     */
    public static String buildMemoryInfo(Context ctx) {
        if (ctx == null) {
            Log.e("","");
            return "";
        }
        StringBuilder memoryInfo = new StringBuilder();
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo systemMemoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(systemMemoryInfo);
        String lowMemory = (systemMemoryInfo.lowMemory ? "yes" : "");
        memoryInfo.append("").append(lowMemory).append("\n");
        memoryInfo.append("totalMem: ").append(StorageUtils.formatFileSize(systemMemoryInfo.totalMem)).append("\n");
        memoryInfo.append("availMem: ").append(StorageUtils.formatFileSize(systemMemoryInfo.availMem)).append("\n");
        memoryInfo.append("threshold: ").append(StorageUtils.formatFileSize(systemMemoryInfo.threshold)).append("\n");
        memoryInfo.append("appMaxHeap: ").append(am.getMemoryClass() + "").append("\n");
        Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        Debug.MemoryInfo info = null;
        if (memInfo != null && memInfo.length > 0) {
            info = memInfo[0];
        }
        if (info != null) {
            memoryInfo.append("totalPrivateDirty: ").append(StorageUtils.formatFileSize(1024 * info.getTotalPrivateDirty())).append("\n");
            memoryInfo.append("totalPss: ").append(StorageUtils.formatFileSize(info.getTotalPss() * 1024)).append("\n");
            memoryInfo.append("totalSharedDirty: ").append(StorageUtils.formatFileSize(info.getTotalSharedDirty() * 1024)).append("\n");
        }
        String result = memoryInfo.toString();
        Log.e("","");
        return result;
    }

    /**
     * On API 21 and above it scans running processes. The app counts as in the foreground when any
     * process of foreground importance lists this package. A null process list counts as
     * background. On older versions it falls back to a check on the top activity's class name.
     */
    public static boolean isAppInBackground(Context context) {
        boolean inBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                Log.e("","");
                return true;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : process.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            inBackground = false;
                        }
                    }
                }
            }
        } else {
            // Older platforms: check whether the top task's activity belongs to this package
            String topActivity = getTopActivityClassName(context);
            // A contains check, so any top activity whose class name includes the package name
            // string counts as this app's.
            if (!TextUtils.isEmpty(topActivity) && topActivity.contains(context.getPackageName())) {
                inBackground = false;
            }
        }
        Log.e("","");
        return inBackground;
    }

    /**
     * Returns "" instead of null when there is no running task or the task has no top activity, so
     * callers can use TextUtils.isEmpty.
     */
    private static String getTopActivityClassName(Context context) {
        String topActivityClassName = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ActivityManager.RunningTaskInfo topRunningTaskInfo = runningTaskInfos.get(0);
            if (topRunningTaskInfo != null && topRunningTaskInfo.topActivity != null) {
                topActivityClassName = topRunningTaskInfo.topActivity.getClassName();
            }
        }
        Log.e("","");
        return topActivityClassName;
    }

    /**
     * Private constructor so the class is only used through its static methods.
     */
    private AppSystemUtil() {
        Log.e("","");
    }

}
