/*
 * Builds a fresh SdCardPermission on every call, invoked or called statically.
 */
package com.didi.sdk.foundation.permission.model

internal object SdCardPermissionFactory : () -> SdCardPermission {
    override fun invoke(): SdCardPermission = createInstance()

    @JvmStatic fun createInstance() = SdCardPermission()
}
