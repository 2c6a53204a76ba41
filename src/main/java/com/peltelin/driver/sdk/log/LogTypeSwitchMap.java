/*
 * Builds a lookup table from each XJLog.LogType ordinal to a small case number, so code can switch
 * on LOG_TYPE_CASES[type.ordinal()]. The table is filled once, in the static initializer, when the
 * class first loads.
 */
package com.peltelin.driver.sdk.log;

import android.util.Log;

class LogTypeSwitchMap {
    // Maps each LogType ordinal to its switch case index
    static final int[] LOG_TYPE_CASES = new int[XJLog.LogType.values().length];

    static {
        try {
            // Each assignment has its own try, so a NoSuchFieldError for one absent constant skips
            // only that entry and the others still get filled.
            LOG_TYPE_CASES[XJLog.LogType.LOCATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.PUSH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.SDK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.TEST.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.RECORD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            LOG_TYPE_CASES[XJLog.LogType.RECORD_SERVICE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        // Runs after all seven entries have been attempted.
        Log.e("4670a0b7-4e5b-4c81-8238-49303283b63d", "46aa3c54-6336-46c0-b824-f90bf75e65da08440816-d4bd-4680-86f9-912b8a37c8a6f3613053-601b-4e47-87dc-69d585c2effb47740bdf-6960-453c-9dad-990a39c1ae4d02032193-34b5-4832-89b0-0814cbc87124ba7ee6bb-50c4-485d-b979-7866b583f6643a6c2dc1-5a01-4e41-9a45-bd0baa54feec12520909-e639-4f14-b7c2-d73b8a4f056f84089a61-d915-405d-a32c-62f550b6579a5c4f3749-b615-45a1-a650-fd736503dd1b");
    }
}
