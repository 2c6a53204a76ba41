/*
 * request lets one call per type through at a time, checks the grant and runs a granted or denied
 * action right away. The type stays blocked until markHandled releases it. Each companion show
 * function picks a message resource and goes through showDialog. showDialog reads the per-type
 * weak references in the fragment map but never writes them; getFragmentMap exposes that map
 * outside the class.
 */
package com.didi.sdk.foundation.permission.model

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionInfo
import com.didi.sdk.business.api.TrackService
import com.peltelin.driver.R
import java.lang.ref.WeakReference

/**
 * Checks a permission and runs the granted or the denied action; a denied one shows its dialog,
 * one per type at a time.
 */
class RecordPermission {

    /**
     * Types with a request in flight, from request until markHandled.
     */
    private val pending = HashSet<Int>()
    private val fragmentMap = HashMap<Int, WeakReference<DialogFragment>>()

    fun request(activity: FragmentActivity, permission: PermissionInfo.Permission, callback: PermissionInfo.Callback?) {
        // add returns false for a type already pending, so two quick requests of type 0 run only
        // one action while the first is unhandled; the second returns with no callback.
        if (!pending.add(permission.type)) {
            return
        }
        // This only reads the current grant and never prompts the user.
        val granted = ContextCompat.checkSelfPermission(activity, permission.name) == PackageManager.PERMISSION_GRANTED
        val action: () -> Unit = if (granted) {
            HandlePermissionGrantedAction(this, callback, permission)
        } else {
            // Both actions are () -> Unit and receive this owner, through which markHandled can be
            // reached.
            HandlePermissionDeniedAction(this, permission, callback, activity)
        }
        action()
    }

    fun markHandled(permission: PermissionInfo.Permission) {
        // Removing a type that is not pending does nothing; afterwards the next request of that
        // type runs again.
        pending.remove(permission.type)
    }

    companion object {

        fun showDeniedDialog(owner: RecordPermission, activity: FragmentActivity, callback: PermissionInfo.Callback?,
                             permission: PermissionInfo.Permission) =
            showDialog(owner, activity, permission, R.string.permission_denied_location)

        fun showOnlineDialog(owner: RecordPermission, activity: FragmentActivity, callback: PermissionInfo.Callback?,
                             permission: PermissionInfo.Permission) =
            showDialog(owner, activity, permission, R.string.permission_denied_online)

        fun showRecordDialog(owner: RecordPermission, activity: FragmentActivity, callback: PermissionInfo.Callback?,
                             permission: PermissionInfo.Permission) =
            showDialog(owner, activity, permission, R.string.permission_denied_record)

        fun showSdCardDialog(owner: RecordPermission, activity: FragmentActivity, callback: PermissionInfo.Callback?,
                             permission: PermissionInfo.Permission) =
            showDialog(owner, activity, permission, R.string.permission_denied_sdcard)

        /**
         * @return the dialog shown, null when one of that type still shows or the screen is going
         */
        private fun showDialog(owner: RecordPermission, activity: FragmentActivity,
                               permission: PermissionInfo.Permission, messageId: Int): DialogFragment? {
            // Null when nothing was stored for the type or the weak reference was cleared; both
            // cases count as not showing.
            val showing = owner.fragmentMap[permission.type]?.get()
            // isAdded decides, so a dialog that was dismissed and removed no longer blocks a new
            // one; a finishing activity gets no dialog.
            if (showing?.isAdded == true || activity.isFinishing) {
                return null
            }
            val fragment = PermissionDialogFragment.newInstance(activity.getString(messageId))
            // showNow commits at once, so the fragment is already added on return; the tag carries
            // the type, e.g. permission_2 for recording.
            fragment.showNow(activity.supportFragmentManager, "permission_" + permission.type)
            return fragment
        }

        fun track(id: Int, state: String) =
            TrackService.getInstance().track("permission_dialog", mapOf("id" to id, "state" to state))

        /** The EventBus key of the owner's record duration. */
        fun keyOf(owner: RecordPermission) = "record_duration_" + System.identityHashCode(owner)

        fun getFragmentMap(owner: RecordPermission) = owner.fragmentMap
    }
}
