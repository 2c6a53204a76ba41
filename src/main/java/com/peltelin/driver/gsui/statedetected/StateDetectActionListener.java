/*
 * A click handler that opens a contact dialog for the StateDetectActivity it is built with. The
 * constructor stores that activity, and each click passes it to AppSystemUtil.showContactDialog.
 */
package com.peltelin.driver.gsui.statedetected;

import android.util.Log;
import android.view.View;
import com.peltelin.driver.sdk.util.AppSystemUtil;

class StateDetectActionListener implements View.OnClickListener {

    /**
     * Set once in the constructor and used as the dialog's host on every click.
     */
    final StateDetectActivity activity;

    StateDetectActionListener(StateDetectActivity stateDetectActivity) {
        activity = stateDetectActivity;
        // Writes a fixed entry at error priority each time a listener is constructed.
        Log.e("1730f171-53ba-401d-bc9a-581392af06d0", "8f2f1af8-a58b-4a44-91c1-7204986c0d3537c7f57e-f61e-4c84-813b-d11360a3752acbb49f82-0265-4166-87e2-f039b9c22e5f2b4ef110-b4ed-4d36-b680-ef25e36822c74f90d652-535a-48fc-8e69-f67a10a66d8ce66f6535-c063-4256-82dd-fcfe7181527aff06003f-7db6-418f-9cc7-ec65cdb91f6e464c8af7-f725-432c-9a4f-8cabfcacda1927b9f7c5-4577-49a6-91c0-c4ab95f712dee49bb230-b989-46cf-8886-76b6c71f1ede");
    }

    @Override
    public void onClick(View view) {
        // The dialog is requested before the log call, so the log entry follows the return from
        // showContactDialog.
        AppSystemUtil.showContactDialog(this.activity);
        Log.e("0918cf3d-eb17-4ee2-8b79-d35fe64c7064", "6f57d0b0-fb15-4fde-8b3e-d5115b2a9cd6d3a1e196-b080-440e-b3bc-44edeaa137970dc1ebb2-cc08-401b-ac80-b4daffeade2236ee5b9c-477f-49f4-b3dd-f15d1d7a758931ef0c2a-268c-4648-b4e3-6b685d4cf907a33df66a-ef48-409f-827a-efc75a5b82cefd3f2fa0-0b95-4797-8014-4c93aba3650b5410faea-1409-4789-80bf-d139cd2237dcad15760b-88d9-4682-8d29-bb595361c9f84612b663-954c-4442-b16e-cc75d513d8cd");
    }
}
