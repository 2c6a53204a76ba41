package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordService
import java.util.concurrent.TimeUnit

object RecordDurationUtil {

    /**
     * @return the longest recording the config allows, in milliseconds
     */
    fun getDuration(config: RecordService.Config) = TimeUnit.SECONDS.toMillis(config.maxDurationSeconds.toLong())
}
