/*
 * Notifies the optional callback of a grant, then marks the permission handled on its
 * RecordPermission owner.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionInfo

internal class HandlePermissionGrantedAction(
    private val owner: RecordPermission,
    private val callback: PermissionInfo.Callback?,
    private val permission: PermissionInfo.Permission) : () -> Unit {

    override fun invoke() = handleGranted()

    private fun handleGranted() {
        // Runs before markHandled, the reverse of the denied path.
        callback?.onGranted(permission)
        owner.markHandled(permission)
    }
}
