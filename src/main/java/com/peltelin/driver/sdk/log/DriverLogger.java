/*
 * Wraps android.util.Log under one tag, with one method per level. logFatalAndRecord also queues
 * the message as an IntentRunnable on a single background thread. The runnable's Intent carries
 * the text under LogFileHandler's extra, and because there is one thread, records keep their call
 * order.
 */
package com.peltelin.driver.sdk.log;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DriverLogger {

    private static final String TAG = "DriverLogger";
    private static final DriverLogger INSTANCE = new DriverLogger();

    /** Records lines to the log file one after another, off the caller's thread. */
    private final ExecutorService recorder = Executors.newSingleThreadExecutor();

    private DriverLogger() {
    }

    public static DriverLogger getInstance() {
        return INSTANCE;
    }

    public void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public void logError(String msg) {
        Log.e(TAG, msg);
    }

    public void logAssert(String msg) {
        Log.println(Log.ASSERT, TAG, msg);
    }

    public void logVerbose(Throwable e) {
        // String.valueOf prints "null" for a null throwable instead of failing.
        Log.v(TAG, String.valueOf(e), e);
    }

    public void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    /**
     * Logs the line and records it to the app's log file.
     */
    public void logFatalAndRecord(String msg) {
        Log.e(TAG, msg);
        // Returns at once; the record is handled later on the recorder thread.
        recorder.execute(new IntentRunnable(new Intent().putExtra(LogFileHandler.EXTRA_TEXT, msg)));
    }
}
