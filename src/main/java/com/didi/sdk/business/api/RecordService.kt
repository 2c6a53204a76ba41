package com.didi.sdk.business.api

/**
 * The trip recording settings; config is null while recording is not configured.
 */
class RecordService private constructor() {

    class Config(val maxDurationSeconds: Int)

    @Volatile
    var config: Config? = null

    companion object {
        private val instance = RecordService()

        @JvmStatic
        fun getInstance() = instance
    }
}
