package com.peltelin.driver.config;

import android.content.Context;

import com.peltelin.driver.sdk.DriverApplication;

/**
 * The app's configuration as the config service last stored it.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * @return the customer service phone of the driver's city, null when none is configured
     */
    public String getServicePhone() {
        return DriverApplication.getInstance().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .getString("label", null);
    }
}
