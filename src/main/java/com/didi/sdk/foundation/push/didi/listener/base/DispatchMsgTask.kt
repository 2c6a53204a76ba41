/*
 * Hands one push message, which may be null, to a listener's processMsg when handleMsg is called.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.push.log.PushLog

class DispatchMsgTask(private val listener: AbsDiPushListener, private val msg: Any?) {
    fun handleMsg() {
        try {
            listener.processMsg(msg)
        } catch (ex: Exception) {
            // Exception subclasses are logged rather than rethrown, so a failing listener does not
            // reach the caller, but Errors still propagate.
            PushLog.error("AbsDiPushListener -> ", "Exception is handling push. " + ex.localizedMessage)
        }
    }
}
