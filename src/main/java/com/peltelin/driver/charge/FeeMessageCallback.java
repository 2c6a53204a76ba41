/*
 * Push handler for one message type that forwards each raw byte payload, with its message type and
 * push type, to the owning ChargeReceiverManager for decoding and dispatch.
 */
package com.peltelin.driver.charge;

import android.util.Log;

import com.peltelin.driver.sdk.push.BasePushHandler;

class FeeMessageCallback extends BasePushHandler {
    final ChargeReceiverManager manager;

    FeeMessageCallback(ChargeReceiverManager manager, int msgType, boolean onMainThread) {
        super(msgType, onMainThread);
        this.manager = manager;
        Log.e("", "");
    }

    @Override
    public void handleBytes(byte[] data) {
        this.manager.onPushReceived(data, this.getMsgType(), this.getPushType());
        Log.e("", "");
        Log.e("", "");
    }
}
