/*
 * Supplies the AppInfoService app name as a function object or static method.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object AppNameProvider : () -> String {
    override operator fun invoke() = getAppName()

    @JvmStatic fun getAppName(): String {
        return AppInfoService.getInstance().appName
    }
}
