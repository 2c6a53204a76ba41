/*
 * Supplies the push notification provider registered through ServiceLocator, or a new
 * DefaultPushNotificationProvider when none is registered.
 */
package com.didi.sdk.foundation.push.didi.notification

import com.didichuxing.foundation.service.ServiceLocator

class PushConnStateProviderInit(private val outer: PushConnStateNotification) {
    /**
     * The getter resolves the provider on every access and caches nothing, so each read without a
     * registered provider builds a fresh default.
     */
    val provider: PushNotificationProvider
        get() {
            var provider: PushNotificationProvider? = ServiceLocator.get(PushNotificationProvider::class.java).get()
            if (provider == null) {
                provider = DefaultPushNotificationProvider()
            }
            return provider
        }
}
