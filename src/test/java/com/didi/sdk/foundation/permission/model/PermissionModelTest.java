/*
 * Robolectric tests of the permission models: RecordPermission reporting denials and grants, and
 * LocationPermission reporting the device location switch. Each test gets a freshly set up
 * FragmentActivity. The shared callback writes "granted" or "denied" plus the permission type into
 * heard, so the order of reports can be checked as one list.
 */
package com.didi.sdk.foundation.permission.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didi.sdk.business.api.PermissionInfo;
import com.didi.sdk.business.api.RecordService;
import com.didi.sdk.tools.utils.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class PermissionModelTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    private final PermissionInfo.Callback callback = new PermissionInfo.Callback() {
        @Override
        public void onGranted(PermissionInfo.Permission permission) {
            heard.add("granted " + permission.getType());
        }

        @Override
        public void onDenied(PermissionInfo.Permission permission) {
            heard.add("denied " + permission.getType());
        }
    };

    @Test
    public void eachDeniedTypeShowsItsDialogOnceAndRunsItsRule() {
        RecordPermission owner = RecordPermissionFactory.createInstance();
        // Starts online, so the later assertion shows that the denied requests set the state to
        // offline.
        OnlineStateService.getInstance().setState(new OnlineStateServiceProvider.State(true));
        // The 90 set here must come back as 90_000L on the owner's EventBus key.
        RecordService.getInstance().setConfig(new RecordService.Config(90));
        List<Object> durations = new ArrayList<>();
        EventBus.INSTANCE.observe(RecordPermission.Companion.keyOf(owner), value -> {
            durations.add(value);
            return Unit.INSTANCE;
        });
        // Types 0 and 1 name the same fine-location permission, yet each type is expected to get
        // its own dialog.
        String[] names = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Two rounds over all four types make eight requests, to check that a repeated type adds
        // no second dialog.
        for (int round = 0; round < 2; round++) {
            for (int type = 0; type < 4; type++) {
                owner.request(activity, new PermissionInfo.Permission(type, names[type]), callback);
            }
        }
        // Runs the work posted to the main looper, so it has finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric grants nothing by default, so all eight requests report denied, in request
        // order.
        assertEquals(List.of("denied 0", "denied 1", "denied 2", "denied 3", "denied 0", "denied 1", "denied 2",
                "denied 3"), heard);
        // Four fragments for eight requests: one per type and none for the second round.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(4, RecordPermission.Companion.getFragmentMap(owner).size());
        assertEquals(OnlineStateServiceProvider.State.offline(), OnlineStateService.getInstance().getState());
        // A single published value, the configured 90 times 1000, although eight requests were
        // denied.
        assertEquals(List.of(90_000L), durations);
        // Both TrackService lines for dialog id 6 must appear, one with state 2 and one with state
        // 0.
        assertTrue(ShadowLog.getLogsForTag("TrackService").stream()
                .anyMatch(log -> log.msg.equals("permission_dialog {id=6, state=2}")));
        assertTrue(ShadowLog.getLogsForTag("TrackService").stream()
                .anyMatch(log -> log.msg.equals("permission_dialog {id=6, state=0}")));
    }

    @Test
    public void grantedPermissionIsReportedGranted() {
        // Granting first makes the request report granted without showing a dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        RecordPermissionFactory.createInstance().request(activity,
                new PermissionInfo.Permission(2, Manifest.permission.RECORD_AUDIO), callback);

        // Checked without idling the looper, so the grant must be reported synchronously.
        assertEquals(List.of("granted 2"), heard);
        // A granted permission adds no fragment.
        assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void switchCheckFollowsTheDeviceLocationSetting() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        List<String> states = new ArrayList<>();
        LocationPermission.ToggleCallback toggle = new LocationPermission.ToggleCallback() {
            @Override
            public void onEnabled(PermissionInfo.Permission permission) {
                states.add("enabled");
            }

            @Override
            public void onDisabled(PermissionInfo.Permission permission) {
                states.add("disabled");
            }

            @Override
            public void onUnknown(PermissionInfo.Permission permission) {
                states.add("unknown");
            }

            @Override
            public void onError(PermissionInfo.Permission permission) {
                states.add("error");
            }
        };
        PermissionInfo.Permission location = new PermissionInfo.Permission(0, Manifest.permission.ACCESS_FINE_LOCATION);

        // Each check runs after the switch is set, so the first reports enabled and the second
        // disabled; idling the looper lets posted callbacks run before the order is asserted.
        shadowOf(locationManager).setLocationEnabled(true);
        LocationPermissionFactory.createInstance().checkSwitchState(location, toggle);
        shadowOf(locationManager).setLocationEnabled(false);
        LocationPermissionFactory.createInstance().checkSwitchState(location, toggle);
        shadowOf(Looper.getMainLooper()).idle();

        // onUnknown and onError must not fire here.
        assertEquals(List.of("enabled", "disabled"), states);
    }
}
