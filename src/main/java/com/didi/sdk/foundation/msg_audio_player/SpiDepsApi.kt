/*
 * Exposes the request-environment and TTS service singletons as lazy companion properties, fetched
 * on first read.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService

class SpiDepsApi {

    /**
     * Default Kotlin lazy is synchronized, so each getInstance runs once.
     */
    companion object {

        /**
         * env 请求服务
         */
        val reqEnv by lazy { RequestEnvService.getInstance() }

        /**
         * tts 服务
         */
        val ttsService by lazy { TTService.getInstance() }
    }
}
