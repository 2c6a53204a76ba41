/*
 * Opens privacy protocol URLs in whichever app handles a view intent, asking webHandlerFactory for
 * a WebHandler on each openProtocol call.
 */
package com.peltelin.driver.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the privacy protocol pages through a WebHandler that WebHandlerFactory makes.
 */
object PrivacyProtocolManager {

    private val webHandlerFactory: () -> WebHandler = WebHandlerFactory

    fun openProtocol(context: Context, url: String) = webHandlerFactory().open(context, url)

    class WebHandler {
        fun open(context: Context, url: String) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
