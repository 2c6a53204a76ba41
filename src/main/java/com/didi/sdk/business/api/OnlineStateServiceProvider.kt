/*
 * Declares a settable online state; offline() builds the State whose online flag is false.
 */
package com.didi.sdk.business.api

interface OnlineStateServiceProvider {

    var state: State

    data class State(val online: Boolean) {
        companion object {
            @JvmStatic
            fun offline() = State(false)
        }
    }
}
