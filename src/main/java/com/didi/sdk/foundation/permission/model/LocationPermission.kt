package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionInfo

class LocationPermission {

    interface ToggleCallback {
        fun onEnabled(permission: PermissionInfo.Permission)

        fun onDisabled(permission: PermissionInfo.Permission)

        fun onUnknown(permission: PermissionInfo.Permission)

        fun onError(permission: PermissionInfo.Permission)
    }

    /**
     * Tells the callback, on the main thread, whether the device's location switch is on.
     */
    fun checkSwitchState(permission: PermissionInfo.Permission, callback: ToggleCallback) =
        CheckSwitchStateAction(callback, permission)()
}
