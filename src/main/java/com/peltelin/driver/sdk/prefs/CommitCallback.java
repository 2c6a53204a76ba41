/*
 * Reads and writes boolean flags in the SharedPreferences file named at construction;
 * StorageBase.forName creates the instances.
 */
package com.peltelin.driver.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltelin.driver.sdk.DriverApplication;

/**
 * A named store of flags, kept in the app's SharedPreferences.
 */
public class CommitCallback {

    private final String name;

    CommitCallback(String name) {
        this.name = name;
    }

    private SharedPreferences preferences() {
        // Looked up on every call, so DriverApplication must already be created.
        return DriverApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background.
        preferences().edit().putBoolean(key, value).apply();
    }
}
