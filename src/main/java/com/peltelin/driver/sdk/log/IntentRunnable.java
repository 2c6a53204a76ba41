/*
 * Hands one Intent to LogFileHandler.handleIntent inside a Runnable, so the handling happens on
 * whatever thread runs it rather than the caller's. Anything thrown by the handler is printed and
 * swallowed. An error-level log entry is then written either way.
 */
package com.peltelin.driver.sdk.log;

import android.content.Intent;
import android.util.Log;

final class IntentRunnable implements Runnable {

    /**
     * Set at construction and passed unchanged to the handler when run.
     */
    final Intent intent;

    IntentRunnable(Intent intent) {
        this.intent = intent;
        Log.e("bcedc255-0a31-42d2-a3ac-ca121e20d657", "6ec98bae-bc43-4414-a424-ddf3a2d6fe05f964bcbf-6071-4a0e-a53a-17e8e4e75127b676feec-8014-4d78-aa87-13d10151c254ac924edd-3a64-41fa-9c28-acf18426c55fbda59b8c-c5f1-431b-92d4-ffc207e5b1bf88135fa3-78e4-4586-8533-ee6c61ce697ca4775732-ff62-499b-8812-3c462bc615c09709c7b6-f992-4f41-a201-dea0d783e8c592a827a9-f3e4-49c3-b423-535ddbfb21ea1781407f-4783-441a-b277-b629b097f1de");
    }

    @Override
    public void run() {
        try {
            // Catching Throwable stops an exception or error from the handler from escaping run
            // and ending the thread that executes it.
            LogFileHandler.handleIntent(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached whether the handling succeeded or failed.
        Log.e("97b35db8-0542-40f8-b0d1-3108b4cb9965", "f4a327a8-a20f-4634-b559-2854d8bd7d655728d105-c56f-46d0-b0f5-9d3720f43d5243547421-5c1a-4ce9-9c92-e615bf99f230b2140133-55d7-4e5e-a41e-7086388e9b541ef33014-763e-4f6d-a1d7-7129046cb7ef39b1a0eb-cedc-40a5-af82-3013880df96b84f5b00b-d1e2-4970-8f94-6d2f2b132df88653ce62-e8c6-4bee-adb9-294b0c0de0f75b6566d5-dbae-4799-95e9-ac40aa4aa976eb45f059-d5d4-4263-a952-795f40ade11b");
    }
}
