/*
 * Reads the LocationService switch state once and posts to EventBus a block that reports it
 * through one ToggleCallback method.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionInfo
import com.didi.sdk.tools.utils.EventBus

internal class CheckSwitchStateAction(
    private val callback: LocationPermission.ToggleCallback,
    private val permission: PermissionInfo.Permission) : () -> Unit {

    override operator fun invoke() = postSwitchCheck()

    /**
     * 读取定位开关状态，并通过 EventBus 分发给对应的回调
     */
    private fun postSwitchCheck() {
        val state = LocationService.getInstance().switchState
        EventBus.post {
            // 0, 1 and 2 go to onDisabled, onEnabled and onUnknown; any other value, say 5, goes
            // to onError.
            when (state) {
                0 -> callback.onDisabled(permission)
                1 -> callback.onEnabled(permission)
                2 -> callback.onUnknown(permission)
                else -> callback.onError(permission)
            }
        }
    }
}
