/*
 * Reads the location switch from the system LocationManager on every access of switchState instead
 * of caching it, and exposes one shared instance through getInstance.
 */
package com.didi.sdk.business.api

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.peltelin.driver.sdk.DriverApplication

class LocationService private constructor() {

    /**
     * The device's location switch: 0 off, 1 on, 2 unknown (no location service).
     */
    val switchState: Int
        get() {
            // If the service lookup gives no manager, the getter returns 2 before
            // LocationManagerCompat is ever consulted.
            val manager = DriverApplication.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                ?: return 2
            return if (LocationManagerCompat.isLocationEnabled(manager)) 1 else 0
        }

    companion object {
        private val instance = LocationService()

        @JvmStatic
        fun getInstance() = instance
    }
}
