/*
 * Reads the TTS domain keyword text from the synthesizer context's string resources.
 */
package com.didi.sdk.foundation.tts.engine

import com.didi.sdk.foundation.tts.R

internal class DomainKeyWordsInit(private val outer: TextToSpeechSynthesizer) {
    /**
     * The getter fetches the string on every access and does not cache it.
     */
    val domainKeyWords: String
        get() {
            return outer.context.resources.getString(R.string.tts_domain_send_some_passenger)
        }
}
