package com.didi.sdk.business.api

object PermissionInfo {

    /**
     * @param type 0 location, 1 going online, 2 recording, 3 storage
     * @param name the Android permission
     */
    class Permission(val type: Int, val name: String)

    interface Callback {
        fun onGranted(permission: Permission)

        fun onDenied(permission: Permission)
    }
}
