package com.didi.sdk.foundation.hybrid

/**
 * Private constructor: instance below is the only way to obtain one.
 */
class WebUtils private constructor() {

    companion object {

        /**
         * Shared instance, created on first use.
         */
        val instance: WebUtils by lazy { WebUtils() }
    }
}
