/*
 * Tracks live activities in creation order and counts started ones on DriverApplication, whose
 * isAppForeground reads that count.
 */
package com.peltelin.driver.sdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of live activities, the first created at the bottom.
 */
public class BaseRawActivity extends Activity {

    protected static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static Activity getMainActivity() {
        // Returns the oldest activity still alive: if A and then B are created and A is destroyed,
        // B is returned; null before any is created.
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the decrement in onStop, so the count equals the number of started
        // activities.
        DriverApplication.getInstance().startedActivities++;
    }

    @Override
    protected void onStop() {
        DriverApplication.getInstance().startedActivities--;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }
}
