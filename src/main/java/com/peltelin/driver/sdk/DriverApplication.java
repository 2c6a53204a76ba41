/*
 * Holds the process-wide Application instance set in onCreate and the started-activity count that
 * BaseRawActivity keeps.
 */
package com.peltelin.driver.sdk;

import android.app.Application;

import com.peltelin.driver.charge.ChargeReceiverManager;

public class DriverApplication extends Application {

    private static DriverApplication instance;

    /** Counted by BaseRawActivity. */
    int startedActivities;

    public static DriverApplication getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs after instance is assigned, so getInstance already returns this application here.
        ChargeReceiverManager.getInstance();
    }

    /**
     * True while one of the app's activities is started.
     */
    public boolean isAppForeground() {
        return startedActivities > 0;
    }
}
