/*
 * Robolectric checks of several driver screens and helpers: the state-detect screen's contact
 * dialog and close button, the trip-end panel's cancel button, the broadcast listening of the
 * wait-for-passenger state, and the opening of the privacy protocol page. Results are read from
 * Robolectric shadows, namely started intents and the latest alert dialog, and from lists filled
 * by the test's own callbacks.
 */
package com.peltelin.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndCancelView;
import com.peltelin.driver.gsui.statedetected.StateDetectActivity;
import com.peltelin.driver.orderflow.ordercontrol.state.impl.waitpassenger.BaseWaitPassengerState;
import com.peltelin.driver.privacy.PrivacyProtocolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void stateDetectContactDialogDialsTheServicePhoneAndCloseFinishes() {
        // The action button opens a Contact us dialog whose message is the service number;
        // confirming it closes the dialog and starts a dial intent with that number while the
        // screen stays open.
        StateDetectActivity screen = Robolectric.buildActivity(StateDetectActivity.class).setup().get();

        screen.findViewById(R.id.state_detect_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("4000000000", shadowOf(dialog).getMessage().toString());
        assertEquals("Contact us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal runs through posted work, so the looper is drained before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("4000000000", dial.getDataString());
        assertFalse(screen.isFinishing());

        // The close button finishes the screen.
        screen.findViewById(R.id.state_detect_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tripEndCancelButtonCallsItsOwner() {
        // StateDetectActivity is used here only as a context for building the panel.
        Activity activity = Robolectric.buildActivity(StateDetectActivity.class).setup().get();
        // Built with null attributes; the panel still contains its cancel button, which is found
        // below by its id.
        TripEndCancelView panel = new TripEndCancelView(activity, null);
        List<String> clicks = new ArrayList<>();
        panel.setCancelCallback(() -> clicks.add("cancel"));

        panel.findViewById(R.id.trip_end_cancel_button).performClick();
        // One click calls the callback exactly once.
        assertEquals(List.of("cancel"), clicks);
    }

    @Test
    public void waitPassengerStateHearsInterruptResultsOnlyWhileActive() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> results = new ArrayList<>();
        // Results reach the callback as scene, order id and message; the interrupt below yields 3
        // o-7 cancelled.
        BaseWaitPassengerState state = new BaseWaitPassengerState(app,
                (scene, oid, msg) -> results.add(scene + " " + oid + " " + msg));
        Intent interrupt = new Intent("action_common_interrupt_result_callback_1")
                .putExtra("params_scene", 3).putExtra("params_oid", "o-7").putExtra("params_msg", "cancelled");

        // The broadcast sent between onEnter and onExit is heard, but the same broadcast after
        // onExit is not, so the list holds one entry.
        state.onEnter();
        LocalBroadcastManager.getInstance(app).sendBroadcast(interrupt);
        shadowOf(Looper.getMainLooper()).idle();
        state.onExit();
        LocalBroadcastManager.getInstance(app).sendBroadcast(interrupt);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("3 o-7 cancelled"), results);
    }

    @Test
    public void privacyProtocolOpensThroughItsWebHandler() {
        Context app = RuntimeEnvironment.getApplication();
        // Opening the protocol from the application context starts one ACTION_VIEW intent that
        // carries the given address.
        PrivacyProtocolManager.INSTANCE.openProtocol(app, "http://127.0.0.1/privacy");

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/privacy", opened.getDataString());
        // No second activity was started for the same call.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
