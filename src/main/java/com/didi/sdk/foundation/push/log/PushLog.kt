/*
 * Sends error messages to Android's log at error level under the caller's tag.
 */
package com.didi.sdk.foundation.push.log

import android.util.Log

object PushLog {

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
