/*
 * Builds a fresh LocationPermission on every call, invoked or called statically.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionFactory : () -> LocationPermission {
    override fun invoke(): LocationPermission = createInstance()

    @JvmStatic fun createInstance() = LocationPermission()
}
