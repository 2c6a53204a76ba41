/*
 * Robolectric checks of push handling. feePush encodes a realtime fee request as a protobuf and
 * wraps it as the payload of a BinaryMsg, which is passed to PushClient2.onPushReceived along with
 * a message type and a push type. The first test registers a FeeListener with
 * ChargeReceiverManager, feeds four pushes and checks both the snapshots delivered and the lines
 * written to driver.log. The second checks that AbsDiPushListener forwards messages to processMsg
 * and logs, rather than throws, when processing fails.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.charge.ChargeReceiverManager;
import com.peltelin.driver.charge.FeeListener;
import com.peltelin.driver.charge.Snapshot;
import com.peltelin.driver.sdk.DriverApplication;
import com.peltelin.driver.sdk.push.PushClient2;
import com.peltelin.driver.sdk.push.protobuf.PushMessageType;
import com.peltelin.driver.sdk.push.protobuf.ride.OrderRealtimeFeeReqV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Message type number of the realtime fee request; a push sent with FEE_TYPE + 1 is not
     * delivered to fee listeners.
     */
    private static final int FEE_TYPE = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2.getValue();

    /**
     * The plutus data is derived from the order id, so o-1 gives p-o-1; the total fee is passed
     * through as given, including null.
     */
    private static byte[] feePush(String oid, long timestamp, String totalFee) {
        byte[] fee = new OrderRealtimeFeeReqV2.Builder().oid(oid).timestamp(timestamp).plutus_data("p-" + oid)
                .total_fee(totalFee).build().toByteArray();
        return new BinaryMsg.Builder().payload(ByteString.of(fee)).build().toByteArray();
    }

    @Test
    public void feePushesReachTheListenerAndAreRecorded() throws Exception {
        List<Snapshot> received = new ArrayList<>();
        // Collects every snapshot handed to the listener, null ones included.
        FeeListener listener = received::add;
        ChargeReceiverManager.getInstance().addListener(listener);
        try {
            // Four pushes, all with push type 2: a normal fee, a fee without a total, a push of
            // another message type, and one with an empty order id.
            PushClient2.getInstance().onPushReceived(FEE_TYPE, feePush("o-1", 1700L, "23.5"), 2);
            PushClient2.getInstance().onPushReceived(FEE_TYPE, feePush("o-2", 1800L, null), 2);
            PushClient2.getInstance().onPushReceived(FEE_TYPE + 1, feePush("o-3", 1900L, "9"), 2);
            PushClient2.getInstance().onPushReceived(FEE_TYPE, feePush("", 2000L, "9"), 2);
        } finally {
            // Removed in finally so the listener does not outlive this test in the shared manager.
            ChargeReceiverManager.getInstance().removeListener(listener);
        }

        // Three deliveries: the other message type is dropped, while the empty order id arrives as
        // a null snapshot.
        assertEquals(3, received.size());
        assertEquals("o-1", received.get(0).orderId);
        assertEquals(1700, received.get(0).timestamp);
        assertEquals("23.5", received.get(0).totalFee);
        assertEquals(23.5, received.get(0).totalFeeAmount, 0);
        assertEquals("o-2", received.get(1).orderId);
        // A missing total is reported as the string 0 with an amount of 0.
        assertEquals("0", received.get(1).totalFee);
        assertEquals(0, received.get(1).totalFeeAmount, 0);
        assertNull(received.get(2));

        // The log file is written in the background, so it is re-read every 50 ms, up to 100
        // times, until the o-2 line appears.
        File log = new File(DriverApplication.getInstance().getFilesDir(), "driver.log");
        String recorded = "";
        for (int i = 0; i < 100 && !recorded.contains("OrderID=  o-2"); i++) {
            Thread.sleep(50);
            recorded = log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "";
        }
        // Each receive and each fee lookup leaves one line; the o-1 fee is logged as 23.5 and the
        // missing o-2 fee as 0.
        assertTrue(recorded.contains("push | receive | msgType :" + FEE_TYPE + " , pushType:2\n"));
        assertTrue(recorded.contains(">> getFee >>tottal= 23.5 , OrderID=  o-1\n"));
        assertTrue(recorded.contains(">> getFee >>tottal= 0 , OrderID=  o-2\n"));
    }

    @Test
    public void dispatchedMessageIsProcessedAndAFailureIsLogged() {
        List<Object> processed = new ArrayList<>();
        // Records each message and throws for null, so the failure path of onMsgReceived can be
        // observed.
        AbsDiPushListener listener = new AbsDiPushListener() {
            @Override
            public void processMsg(Object msg) {
                if (msg == null) {
                    throw new IllegalStateException("no message");
                }
                processed.add(msg);
            }
        };
        listener.onMsgReceived("m-1");
        // The null message makes processMsg throw; onMsgReceived does not pass the exception on,
        // so the test carries on.
        listener.onMsgReceived(null);

        assertEquals(List.of("m-1"), processed);
        // The failure is logged under the tag AbsDiPushListener ->, with the exception message
        // appended to a fixed prefix.
        assertEquals("Exception is handling push. no message",
                ShadowLog.getLogsForTag("AbsDiPushListener -> ").get(0).msg);
    }
}
