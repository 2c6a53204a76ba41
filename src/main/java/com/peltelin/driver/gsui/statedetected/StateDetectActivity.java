/*
 * Shows the state detection layout and attaches separate listeners to its action button and its
 * close button, each given this activity.
 */
package com.peltelin.driver.gsui.statedetected;

import android.os.Bundle;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.RawActivity;

public class StateDetectActivity extends RawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_detect);
        findViewById(R.id.state_detect_action).setOnClickListener(new StateDetectActionListener(this));
        findViewById(R.id.state_detect_close).setOnClickListener(new StateDetectCloseListener(this));
    }
}
