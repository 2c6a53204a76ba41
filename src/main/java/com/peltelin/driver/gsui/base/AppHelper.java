/*
 * Gives callers the Application through DriverApplication's instance, typed as a plain
 * Application.
 */
package com.peltelin.driver.gsui.base;

import android.app.Application;

import com.peltelin.driver.sdk.DriverApplication;

public final class AppHelper {

    private AppHelper() {
    }

    public static Application getApplication() {
        return DriverApplication.getInstance();
    }
}
