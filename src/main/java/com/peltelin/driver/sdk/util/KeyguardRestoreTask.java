package com.peltelin.driver.sdk.util;

import android.app.KeyguardManager;
import android.content.Context;

import com.peltelin.driver.sdk.DriverApplication;

/**
 * Turns the keyguard back on after the app has kept it off.
 */
class KeyguardRestoreTask implements Runnable {

    @Override
    public void run() {
        KeyguardManager keyguardManager =
                (KeyguardManager) DriverApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.newKeyguardLock("driver").reenableKeyguard();
    }
}
