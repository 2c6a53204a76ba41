/*
 * Gathers seven business service singletons for the network layer behind lazy companion
 * properties; each getInstance call runs only on the first read of its property, and later reads
 * return the kept result.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.RequestEnvService

/**
 * Instances carry no state; callers use the companion, as in NetSpiDepsApi.logger.
 */
class NetSpiDepsApi {

    /**
     * Each property initializes independently, so reading one never fetches the others.
     */
    companion object {

        /**
         * 获取app信息
         */
        val appInfo by lazy { AppInfoService.getInstance() }

        /**
         * context 和 相关 context 数据
         */
        val context by lazy { ContextProviderService.getInstance() }

        /**
         * 设备信息获取
         */
        val deviceInfo by lazy { DeviceInfoService.getInstance() }

        /**
         * 获取定位信息
         */
        val locService by lazy { LocationService.getInstance() }

        /**
         * 日志打印
         */
        val logger by lazy { LogService.getInstance() }

        /**
         * 司机用户信息
         */
        val passport by lazy { DriverInfoService.getInstance() }

        /**
         * env 请求服务
         */
        val requestEnv by lazy { RequestEnvService.getInstance() }
    }
}
