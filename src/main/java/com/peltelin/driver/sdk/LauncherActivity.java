/*
 * Opens MainActivity and finishes itself at once.
 */
package com.peltelin.driver.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.peltelin.driver.gsui.main.MainActivity;

public class LauncherActivity extends BaseRawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate adds this activity to BaseRawActivity's list, and finish leads to its
        // removal when it is destroyed.
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
