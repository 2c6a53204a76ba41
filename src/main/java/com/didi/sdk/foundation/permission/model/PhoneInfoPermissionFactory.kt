/*
 * Builds a fresh PhoneInfoPermission on every call, invoked or called statically.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionFactory : () -> PhoneInfoPermission {
    override fun invoke(): PhoneInfoPermission = createInstance()

    @JvmStatic fun createInstance() = PhoneInfoPermission()
}
