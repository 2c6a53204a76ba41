/*
 * Forwards each click on a view to the cancel callback of the TripEndCancelView it was built with,
 * writing an error-level log entry when the listener is created and after each handled click.
 */
package com.peltelin.driver.gsui.orderflow.tripend.view;

import android.util.Log;
import android.view.View;

class TripEndClickListener implements View.OnClickListener {

    /**
     * Panel whose cancel callback every click triggers; it is set once at construction.
     */
    final TripEndCancelView panel;

    TripEndClickListener(TripEndCancelView panel) {
        this.panel = panel;
        Log.e("3a30cf38-6ed3-44bb-90ea-8b35f788e98a",
                "af46b4f2-0250-4fc9-89a9-48363f70184a3f1da36b-df99-4dd5-98b5-ba5ea8a1decac223ea28-ab9e-48be-b379-ffe4b519d1e7ac53ceb6-8a89-470d-be2d-2ef6a35aecd2b1b59ad3-b522-4c4e-b962-8b6f8d2e7ab4792429ec-7f97-43f2-8e15-3ca7334b7128251f96c5-23a3-47fa-a9cc-07830eed9c85b9bb102d-3b77-4c9a-949b-9bfb189706e4167b2e6e-a46d-411f-9b7c-6142ae62773132c22e08-5aeb-4739-8fe3-e6c6ccd772db");
    }

    @Override
    public void onClick(View v) {
        // The callback is looked up on each click, so whichever callback the panel holds at that
        // moment runs; the log below runs only if onClicked returns without throwing.
        TripEndCancelView.getCancelCallback(this.panel).onClicked();
        Log.e("d1da4128-4023-4cf0-bf52-8c731a14a13e",
                "02d1ef9b-c7f1-4048-b6c0-7498f3a189760f5fd9c0-ab2d-4c7d-ae67-6b3e06fdd96418a41af8-516e-469e-8cd8-453e2dd49764fc5c3c93-6ba6-4f3d-888e-37e38251244f64ad2ce2-c3a3-4292-bbc8-d76790773327a3ca1761-15dc-4fc7-980c-4b1689ebe84479a8bec2-c2de-4e9b-91a9-8f8760b167966dfe5885-0280-49d8-bf01-07be3ef0599c06dd8921-e2b5-4206-a126-eda6834f9d2d2c625282-643e-4b0d-8eea-c63b43a5a5e3");
    }
}
