/*
 * Builds a fresh RecordPermission on every call, invoked or called statically.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionFactory : () -> RecordPermission {
    override fun invoke(): RecordPermission = createInstance()

    @JvmStatic fun createInstance() = RecordPermission()
}
