package com.didi.sdk.foundation.push.didi.listener.base

/**
 * A listener of one kind of push message; the business that takes the messages implements
 * processMsg and hands it in.
 */
abstract class AbsDiPushListener {

    abstract fun processMsg(msg: Any?)

    /**
     * Processes one received message; a failure of processMsg is logged, not thrown.
     */
    fun onMsgReceived(msg: Any?) = DispatchMsgTask(this, msg).handleMsg()
}
