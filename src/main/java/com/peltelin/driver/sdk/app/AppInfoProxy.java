/*
 * Singleton that reads the device's ANDROID_ID secure setting.
 */
package com.peltelin.driver.sdk.app;

import android.provider.Settings;

import com.peltelin.driver.sdk.DriverApplication;

public final class AppInfoProxy {

    private static final AppInfoProxy INSTANCE = new AppInfoProxy();

    private AppInfoProxy() {
    }

    public static AppInfoProxy getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        // DriverApplication.onCreate must have run first; before it, getInstance is null and this
        // throws NullPointerException.
        return Settings.Secure.getString(DriverApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
