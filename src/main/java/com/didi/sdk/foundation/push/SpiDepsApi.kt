/*
 * Exposes a fixed set of service singletons as companion properties, so push code reads them like
 * static fields, such as SpiDepsApi.toggle. Each getInstance call is put off until its property is
 * first read, and the result is reused after that.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.AppStateService
import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.PageJumpService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.api.serving.OrderServingService

/**
 * The class holds no instance state, and all access goes through the companion, so creating an
 * instance gives nothing useful.
 */
class SpiDepsApi {

    /**
     * Lazily resolved service dependencies used by the push module.
     */
    companion object {

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads run getInstance
         * once and every reader gets the same stored result.
         */
        val activityService by lazy { ActivityService.getInstance() }

        val appInfo by lazy { AppInfoService.getInstance() }

        val appState by lazy { AppStateService.getInstance() }

        val configInfo by lazy { ConfigService.getInstance() }

        val contextProvider by lazy { ContextProviderService.getInstance() }

        val driverInfo by lazy { DriverInfoService.getInstance() }

        val locationProvider by lazy { LocationService.getInstance() }

        val onlineState by lazy { OnlineStateService.getInstance() }

        val orderServingService by lazy { OrderServingService.getInstance() }

        val pageNavigator by lazy { PageJumpService.getInstance() }

        val requestEnv by lazy { RequestEnvService.getInstance() }

        val toggle by lazy { ToggleService.getInstance() }

        /**
         * If getInstance throws, lazy stores nothing and the next read tries the initializer
         * again.
         */
        val webService by lazy { WebService.getInstance() }
    }
}
