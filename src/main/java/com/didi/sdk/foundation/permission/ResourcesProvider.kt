/*
 * Returns the app context's Resources from ContextProviderService, by invoking the object or
 * calling static getResources.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources
import com.didi.sdk.business.api.ContextProviderService

internal object ResourcesProvider : () -> Resources {
    override operator fun invoke() = getResources()

    @JvmStatic fun getResources(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }
}
