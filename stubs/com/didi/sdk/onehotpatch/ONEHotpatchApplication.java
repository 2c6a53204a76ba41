/*
 * Stand-in for the hot-patch SDK's application shell (that SDK is not served). The shell is the
 * application the system creates; it creates the application named by getRealApplicationName(),
 * attaches it to the shell's base context and forwards onCreate to it.
 */
package com.didi.sdk.onehotpatch;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

public abstract class ONEHotpatchApplication extends Application {

    private Application realApplication;

    public abstract String getRealApplicationName();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            realApplication = (Application) Class.forName(getRealApplicationName()).getConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + getRealApplicationName(), e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        realApplication.onCreate();
    }
}
