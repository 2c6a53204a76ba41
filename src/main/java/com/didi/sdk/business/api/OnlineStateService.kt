/*
 * One shared instance holds the state, which starts offline and is replaced whole by assignment.
 */
package com.didi.sdk.business.api

/**
 * The driver's online state.
 */
class OnlineStateService private constructor() : OnlineStateServiceProvider {

    @Volatile
    override var state = OnlineStateServiceProvider.State.offline()

    companion object {
        private val instance = OnlineStateService()

        @JvmStatic
        fun getInstance() = instance
    }
}
