/*
 * Hot-patch stub that names FlavorApplication, by its fully qualified class name, as the real
 * application for the hot-patch base class.
 */
package com.peltelin.driver;

import android.util.Log;

import com.didi.sdk.onehotpatch.ONEHotpatchApplication;

public class ONEHotpatchStubApplication extends ONEHotpatchApplication {
    public ONEHotpatchStubApplication() {
        Log.e("", "");
    }

    @Override
    public String getRealApplicationName() {
        Log.e("", "");
        return "com.peltelin.driver.FlavorApplication";
    }
}
