/*
 * Handles a denied permission for a RecordPermission owner. It marks the permission handled,
 * notifies the callback, then picks a dialog by permission type through RecordPermission's static
 * helpers. Types 0 to 2 also record a tracking code: "2" when a dialog was returned and "0" when
 * it was not. A returned dialog is kept weakly in the owner's fragment map under its type.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionInfo
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.tools.utils.EventBus
import java.lang.ref.WeakReference

internal class HandlePermissionDeniedAction(
    private val owner: RecordPermission,
    private val permission: PermissionInfo.Permission,
    private val callback: PermissionInfo.Callback?,
    private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() = handleDenied()

    private fun handleDenied() {
        // Marked handled before the callback and dialogs, so the owner is updated even if onDenied
        // throws.
        owner.markHandled(permission)

        callback?.onDenied(permission)
        var fragment: DialogFragment? = null

        when (permission.type) {
            0 -> {
                fragment = RecordPermission.showDeniedDialog(owner, activity, callback, permission)
                if (fragment != null) {
                    RecordPermission.track(6, "2")
                    TrackService.getInstance().track("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                } else {
                    RecordPermission.track(6, "0")
                }
            }

            1 -> {
                fragment = RecordPermission.showOnlineDialog(owner, activity, callback, permission)
                // The online state is set offline whether or not the dialog was shown.
                OnlineStateService.getInstance().state = OnlineStateServiceProvider.State.offline()
                if (fragment != null) {
                    RecordPermission.track(7, "2")
                } else {
                    RecordPermission.track(7, "0")
                }
            }

            2 -> {
                fragment = RecordPermission.showRecordDialog(owner, activity, callback, permission)
                if (fragment != null) {
                    RecordPermission.track(12, "2")
                    // A duration is computed and posted under the owner's key only when the dialog
                    // shows and a config exists.
                    val config = RecordService.getInstance().config
                    if (config != null) {
                        val duration = RecordDurationUtil.getDuration(config)
                        EventBus.postValue(RecordPermission.keyOf(owner), duration)
                    }
                } else {
                    RecordPermission.track(12, "0")
                }
            }

            3 -> {
                fragment = RecordPermission.showSdCardDialog(owner, activity, callback, permission)
            }
        }

        // A type outside 0 to 3, or a null dialog, stores nothing. The WeakReference lets the
        // dialog be collected even though the map still holds the reference.
        if (fragment != null) {
            RecordPermission.getFragmentMap(owner).put(permission.type, WeakReference(fragment))
        }
    }
}
