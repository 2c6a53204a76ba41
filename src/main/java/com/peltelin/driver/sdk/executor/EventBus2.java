package com.peltelin.driver.sdk.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted tasks on the main thread, in order.
 */
public final class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    private EventBus2() {
    }

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
