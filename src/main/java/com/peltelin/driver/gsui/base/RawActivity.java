/*
 * Returns the last activity in the inherited ACTIVITIES list, or null when that list is empty.
 */
package com.peltelin.driver.gsui.base;

import android.app.Activity;

import com.peltelin.driver.sdk.BaseRawActivity;

public class RawActivity extends BaseRawActivity {

    public static Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
}
