/*
 * A click handler that ends the StateDetectActivity passed to its constructor by calling finish on
 * it when the attached view is clicked.
 */
package com.peltelin.driver.gsui.statedetected;

import android.util.Log;
import android.view.View;

class StateDetectCloseListener implements View.OnClickListener {

    /**
     * Assigned once at construction and is the only activity this listener can close.
     */
    final StateDetectActivity activity;

    StateDetectCloseListener(StateDetectActivity stateDetectActivity) {
        activity = stateDetectActivity;
        // Writes a fixed entry at error priority each time a listener is constructed.
        Log.e("72778363-233c-463d-9d49-60a15ffdc747", "ab4925a0-1057-4325-95cc-d299d418dc34668b40cc-3cd7-4814-9454-b3e045fbc513eb6b7917-418b-4407-8861-a3a37d5dc55e611087d6-5e44-4918-9a4f-953c63de57b71bbf259b-ed1f-4a18-85e1-9c1a796f67d2f1eee570-785a-43b9-a001-26db15d198f9131bdfda-b6e8-48f6-9b35-4e413f1001490d50f81b-2813-496d-a3e4-e4b10fd429843b47edc4-c4de-4c87-b5d1-de3c66798f0b5747caed-568c-4d1f-bef9-3403a35a41fc");
    }

    @Override
    public void onClick(View view) {
        // finish only asks the framework to end the activity and returns at once, so the log call
        // below still runs during this click.
        this.activity.finish();
        Log.e("4194aaa6-50d4-4e63-ba15-2695224a7b44", "4d4c9590-ab7e-4dea-848c-d681ed9b8c68014e30e7-65ab-4db1-aef0-bcc7b70f0be27e0d3fed-204e-4c46-ad17-e3028bc1536e3cfa9b67-b10e-4a3a-bc65-6fb7499a7c69910953d3-742b-43e6-9ea3-2d00f97be8f67451630c-2706-4b21-a621-16771ffcd56e0e9e631f-57c5-4ee0-ac51-b5dd1513497ffaa472b3-ee14-4df4-a8e5-61cb71c8a542d4fb3502-4331-4bf3-9673-c88b7ca2f210e088d4b8-743e-4b18-b810-c63889d0fbc9");
    }
}
