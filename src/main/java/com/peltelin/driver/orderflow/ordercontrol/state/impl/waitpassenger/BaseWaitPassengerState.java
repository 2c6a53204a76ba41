/*
 * Routes interrupt-result broadcasts to a listener while the wait-for-passenger state is active.
 * onEnter registers one receiver with the local broadcast manager for a single action. That
 * receiver is built once per state and holds the state. onExit unregisters the same receiver, so
 * the two calls must come in pairs.
 */
package com.peltelin.driver.orderflow.ordercontrol.state.impl.waitpassenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The wait-for-passenger state: while it is active, interrupt results reach its listener.
 */
public class BaseWaitPassengerState {

    public interface InterruptResultListener {
        void onInterruptResult(int scene, String orderId, String message);
    }

    private final Context context;
    private final InterruptResultListener interruptResultListener;
    /**
     * Built once, so the instance unregistered in onExit is the one registered in onEnter.
     */
    private final BroadcastReceiver interruptReceiver = new InterruptResultReceiver(this);

    public BaseWaitPassengerState(Context context, InterruptResultListener listener) {
        this.context = context;
        this.interruptResultListener = listener;
    }

    public void onEnter() {
        // Local broadcasts reach only receivers inside this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(interruptReceiver,
                new IntentFilter("action_common_interrupt_result_callback_1"));
    }

    public void onExit() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(interruptReceiver);
    }

    /**
     * Lets InterruptResultReceiver in this package read the private listener; when it is null, the
     * receiver drops the broadcast.
     */
    static InterruptResultListener getInterruptResultListener(BaseWaitPassengerState state) {
        return state.interruptResultListener;
    }
}
