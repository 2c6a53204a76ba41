package com.peltelin.driver.sdk.push;

import android.os.Handler;
import android.os.Looper;

public abstract class BasePushHandler {

    private final int msgType;
    private final boolean onMainThread;
    private volatile int pushType;

    /**
     * @param onMainThread true to handle the bytes on the main thread, false on the push
     *                     channel's thread
     */
    protected BasePushHandler(int msgType, boolean onMainThread) {
        this.msgType = msgType;
        this.onMainThread = onMainThread;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * @return the channel type of the push being handled
     */
    public int getPushType() {
        return pushType;
    }

    public abstract void handleBytes(byte[] data);

    final void dispatch(byte[] data, int pushType) {
        Runnable handle = () -> {
            this.pushType = pushType;
            handleBytes(data);
        };
        if (onMainThread) {
            new Handler(Looper.getMainLooper()).post(handle);
        } else {
            handle.run();
        }
    }
}
