/*
 * Reads the CHANNEL meta-data string from the app's manifest, falling back to the caller's
 * default.
 */
package com.peltelin.driver.sdk.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the market channel from the manifest's CHANNEL meta-data.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    public static String readChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A value the manifest stores as a number is not a String, so getString gives null and
            // the default is returned.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? defaultChannel : channel;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception becomes the default, so callers never have to handle it.
            return defaultChannel;
        }
    }
}
