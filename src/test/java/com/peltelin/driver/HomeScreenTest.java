/*
 * Robolectric checks of how the home screen reacts to server data and to local broadcasts. Each
 * test builds MainActivity, sends intents through LocalBroadcastManager and drains the main
 * looper. It then reads the screen text, the DriverLogger log or the latest toast. Screen text
 * comes from AppStart.collectText, and await polls while draining the looper because network
 * results arrive from other threads.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.orderflow.ordercontrol.cache.OrderCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.IndexMenuServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * All visible, non-empty texts of the home screen, each prefixed by a newline and two spaces.
     */
    private static String shown(MainActivity home) {
        StringBuilder text = new StringBuilder();
        AppStart.collectText(home.getWindow().getDecorView(), text);
        return text.toString();
    }

    /**
     * Up to 100 rounds of 50 ms, about five seconds, stopping as soon as the condition holds; the
     * final assert fails the test if it never did.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Local broadcasts are delivered through a posted message, so the looper is drained before
     * returning to let the receivers run.
     */
    private static void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void labelsComeFromTheServerAndGoWhenARefetchFails() throws Exception {
        // Local HTTP stub on port 18080 that serves the menu JSON the home screen labels come
        // from.
        HttpServer server = IndexMenuServer.start(18080, Paths.get("stubs/server/index_menu.json"));
        MainActivity home;
        try {
            home = Robolectric.buildActivity(MainActivity.class).setup().get();
            await(() -> shown(home).contains("Orders today"));
            // Exact order of the labels, each value before its caption: 12 Orders today, 6.5
            // Online hours, then the bonus entry.
            assertEquals("\n  12\n  Orders today\n  6.5\n  Online hours\n  Peak hours bonus", shown(home));
        } finally {
            // Stopping the stub before the broadcast makes the refetch it triggers fail.
            server.stop(0);
        }
        broadcast(new Intent("action_strive_success"));
        // After the failed refetch the home screen shows no text at all.
        await(() -> shown(home).isEmpty());
    }

    @Test
    public void paymentSuccessPlaysItsSound() {
        // Gives every media source a 500 ms duration and no preparation delay, so the shadowed
        // player can load the sound the app plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Log prefix written when the payment-success sound resource is played.
        String played = "tts: playing " + R.raw.pay_successed;

        // Pay status 0 plays nothing; status 1 for the same order does play the sound.
        broadcast(new Intent("ACTION_GET_PAYMENT").putExtra("params_oid", "o-1").putExtra("params_pay_status", 0));
        assertTrue(ShadowLog.getLogsForTag("DriverLogger").stream().noneMatch(l -> l.msg.startsWith(played)));
        broadcast(new Intent("ACTION_GET_PAYMENT").putExtra("params_oid", "o-1").putExtra("params_pay_status", 1));
        assertTrue(ShadowLog.getLogsForTag("DriverLogger").stream().anyMatch(l -> l.msg.startsWith(played)));
    }

    @Test
    public void runningOrderResultTellsOfAHeldOrder() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Caches an order so the failure toast has an id to name.
        OrderCache.getInstance().setPlusData("order-6", "{}");

        // Result 1 shows no toast, while -1 shows a toast naming the cached order.
        broadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", 1));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        broadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", -1));
        assertEquals("An order is still in progress: order-6", ShadowToast.getTextOfLatestToast());
    }
}
