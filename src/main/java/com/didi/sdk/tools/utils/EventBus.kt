package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs posted blocks and delivers posted values on the main thread.
 */
object EventBus {

    private val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<(Any?) -> Unit>>()

    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * Delivers the value to each observer of the key.
     */
    fun postValue(key: String, value: Any?) = post {
        observers[key]?.forEach { it(value) }
    }

    fun observe(key: String, observer: (Any?) -> Unit) {
        observers.getOrPut(key) { CopyOnWriteArrayList() }.add(observer)
    }
}
