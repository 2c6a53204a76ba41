/*
 * Appends text taken from intents to driver.log in the app's files directory.
 */
package com.peltelin.driver.sdk.log;

import android.content.Intent;

import com.peltelin.driver.sdk.DriverApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

final class LogFileHandler {

    static final String EXTRA_TEXT = "text";

    private LogFileHandler() {
    }

    static File logFile() {
        // DriverApplication must already be created, since the directory comes from its instance.
        return new File(DriverApplication.getInstance().getFilesDir(), "driver.log");
    }

    /**
     * Appends the intent's text to the app's log file, one line each.
     */
    static void handleIntent(Intent intent) throws IOException {
        String text = intent.getStringExtra(EXTRA_TEXT);
        // An intent without the text extra writes nothing and does not touch the file.
        if (text == null) {
            return;
        }
        // Opened in append mode and closed by try-with-resources even when a write fails; an
        // IOException goes to the caller.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(logFile(), true), StandardCharsets.UTF_8)) {
            writer.write(text);
            writer.write('\n');
        }
    }
}
