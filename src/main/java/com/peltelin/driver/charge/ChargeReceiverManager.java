/*
 * Receives real-time order fee pushes and fans them out to listeners. Constructing the manager
 * registers a FeeMessageCallback with the push client for the realtime-fee message type. Each
 * push's bytes return through onPushReceived and are decoded as a BinaryMsg envelope. parseFee
 * then turns the envelope payload into a Snapshot, which is handed to every non-null registered
 * FeeListener.
 */
package com.peltelin.driver.charge;

import android.util.Log;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.orderflow.ordercontrol.cache.OrderCache;
import com.peltelin.driver.sdk.log.DriverLogger;
import com.peltelin.driver.sdk.push.PushClient2;
import com.peltelin.driver.sdk.push.protobuf.PushMessageType;
import com.peltelin.driver.sdk.push.protobuf.ride.OrderRealtimeFeeReqV2;
import com.peltelin.driver.sdk.util.HtmlTextUtils;
import com.squareup.wire.Wire;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChargeReceiverManager {

    static final String TAG = "ChargeReceiverManager";

    private static ChargeReceiverManager instance;

    /** The app creates the one manager at start, so that fee pushes reach it. */
    public static synchronized ChargeReceiverManager getInstance() {
        // The instance is created lazily under the class lock. Each construction registers its own
        // push handler, so calling the public constructor directly would add another handler and a
        // second listener list.
        if (instance == null) {
            instance = new ChargeReceiverManager();
        }
        return instance;
    }

    /**
     * Copy-on-write iteration works on the array as it was when the loop began, so adding or
     * removing a listener during a dispatch does not disturb that dispatch.
     */
    private List<FeeListener> listeners = new CopyOnWriteArrayList<>();

    public ChargeReceiverManager() {
        // false is passed as the handler's onMainThread argument.
        PushClient2.getInstance().registerListener(new FeeMessageCallback(this, PushMessageType
                .kPushMessageTypeOrderRealtimeFeeReqV2.getValue(), false));
        Log.e("", "");
    }

    /**
     * Returns null for null data, an unparsable message, an empty order id, or a total fee that
     * Double.parseDouble rejects. An empty total fee becomes "0", giving totalFeeAmount 0.0.
     */
    private Snapshot parseFee(byte[] data) {
        if (data == null) {
            Log.e("", "");
            return null;
        }
        Snapshot snapshot = new Snapshot();
        try {
            OrderRealtimeFeeReqV2 pbRealtimeFee = new Wire().parseFrom(data,
                    OrderRealtimeFeeReqV2.class);
            if (pbRealtimeFee == null) {
                Log.e("", "");
                return null;
            } else {
                snapshot.orderId = Wire.get(pbRealtimeFee.oid, "");

                if (HtmlTextUtils.isEmpty(snapshot.orderId)) {
                    Log.e("", "");
                    return null;
                }
                snapshot.timestamp = Wire.get(pbRealtimeFee.timestamp, OrderRealtimeFeeReqV2
                        .DEFAULT_TIMESTAMP).intValue();
                String  plutusData = Wire.get(pbRealtimeFee.plutus_data, "");
                // The plutus data is cached before the total fee is checked, so a later parse
                // failure still leaves the cache updated.
                OrderCache.getInstance().setPlusData(snapshot.orderId, plutusData);
                String total_fee = Wire.get(pbRealtimeFee.total_fee, "");
                if (HtmlTextUtils.isEmpty(total_fee)) {
                    total_fee = "0";
                }
                snapshot.totalFee = total_fee;

                DriverLogger.getInstance().logDebug(TAG, ">> getFee >>tottal= " + snapshot.totalFee +
                        " , OrderID=  " + snapshot.orderId);
                DriverLogger.getInstance().logFatalAndRecord(">> getFee >>tottal= " + snapshot.totalFee
                        + " , OrderID=  " + snapshot.orderId);

                // Parsing comes last: "12.50" gives 12.5, while "12,5" throws
                // NumberFormatException, which the catch below turns into a null return.
                snapshot.totalFeeAmount = Double.parseDouble(total_fee);
            }

        } catch (Exception e) {
            DriverLogger.getInstance().logVerbose(e);
            return null;
        }
        Log.e("", "");
        return snapshot;
    }

    /**
     * A null result from parseFee is still passed on, so each FeeListener receives null for a bad
     * payload and must handle it.
     */
    private void dispatchMessage(BinaryMsg binaryMsg) {
        if (binaryMsg.payload == null) {
            Log.e("", "");
            return;
        }

        Snapshot snapshot = parseFee(binaryMsg.payload.toByteArray());

        for (FeeListener listener : listeners) {
            if (listener != null) {
                listener.onFeeReceived(snapshot);
            }
        }
        Log.e("", "");
    }

    /**
     * msgType and pushType are only logged. A decode failure leaves payload null, so that push is
     * dropped before reaching listeners.
     */
    final void onPushReceived(byte[] data, int msgType, int pushType) {
        DriverLogger.getInstance().logFatalAndRecord("push | receive | msgType :" + msgType + " , pushType:" + pushType);
        DriverLogger.getInstance().logDebug("janedoe", "push | receive | msgType :" + msgType + " , pushType:" + pushType);
        BinaryMsg payload = null;
        Wire wire = new Wire();
        try {
            payload = wire.parseFrom(data, BinaryMsg.class);
        } catch (Exception e) {
            e.printStackTrace();
            DriverLogger.getInstance().logVerbose(e);
        }

        if (payload == null) {
            Log.e("", "");
            return;
        } else {
            this.dispatchMessage(payload);
            Log.e("", "");
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice per push.
     */
    public void addListener(FeeListener listener) {
        listeners.add(listener);
        Log.e("", "");
    }

    /**
     * Removes only the first matching occurrence; a listener added twice needs two removals.
     */
    public void removeListener(FeeListener listener) {
        listeners.remove(listener);
        Log.e("", "");
    }
}
