/*
 * Builds a fresh CameraPermission on every call, invoked or called statically.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionFactory : () -> CameraPermission {
    override fun invoke(): CameraPermission = createInstance()

    @JvmStatic fun createInstance() = CameraPermission()
}
