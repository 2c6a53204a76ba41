/*
 * One shared instance receives event names and parameter maps and only logs them.
 */
package com.didi.sdk.business.api

import android.util.Log

/**
 * Writes tracking events to the log, tagged TrackService.
 */
class TrackService private constructor() {

    fun track(event: String, params: Map<String, Any?>) {
        // The map's own toString renders the parameters, so a null value prints as null.
        Log.i(TAG, "$event $params")
    }

    companion object {
        private const val TAG = "TrackService"
        private val instance = TrackService()

        @JvmStatic
        fun getInstance() = instance
    }
}
