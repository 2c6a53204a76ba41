/*
 * Application subclass that adds logging around construction and startup; onCreate runs the
 * DriverApplication setup first and logs afterwards.
 */
package com.peltelin.driver;

import android.util.Log;

import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.log.DriverLogger;

public class FlavorApplication extends DriverApplication {
    public FlavorApplication() {
        Log.e("", "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DriverLogger.getInstance().logDebug("");
        Log.e("", "");
    }
}
