/*
 * Robolectric checks of AppSystemUtil's crash report, channel file and memory summary, all run
 * against the DriverApplication instance.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltelin.driver.sdk.DriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppSystemUtilTest {

    @Test
    public void crashReportNamesEachNestedExceptionAndTheChannel() {
        // Nested cause, so the report must list both the outer exception and its Caused by line.
        Exception crash = new IllegalStateException("outer", new java.io.IOException("inner"));

        String report = AppSystemUtil.buildCrashReport(DriverApplication.getInstance(), crash);

        assertTrue(report.contains("channel: driver_official\n"));
        assertTrue(report.contains("\njava.lang.IllegalStateException: outer\n"));
        assertTrue(report.contains("\nCaused by: java.io.IOException: inner\n"));
        // The outer exception comes before its cause.
        assertTrue(report.indexOf("outer") < report.indexOf("Caused by"));
    }

    @Test
    public void channelFileWrittenAndReadBackGivesTheChannel() {
        // Writing the channel file and reading it back gives the driver_official channel.
        AppSystemUtil.saveChannelToFile();

        assertEquals("driver_official", AppSystemUtil.readLocalChannel());
    }

    @Test
    public void memoryInfoGivesSizesInUnits() {
        String info = AppSystemUtil.buildMemoryInfo(DriverApplication.getInstance());

        // The line needs digits, at most one decimal, a space, an optional unit letter and B, as
        // in totalMem: 1.5 GB; (?s) lets the wildcards span lines.
        assertTrue(info, info.matches("(?s).*totalMem: \\d+(\\.\\d)? [KMGT]?B\n.*"));
    }
}
