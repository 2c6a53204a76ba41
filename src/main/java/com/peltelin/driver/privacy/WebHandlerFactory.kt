/*
 * Supplies PrivacyProtocolManager.WebHandler objects through a singleton that can be called as a
 * zero-argument function.
 */
package com.peltelin.driver.privacy

/**
 * WebHandler factory function for PrivacyProtocolManager
 */
object WebHandlerFactory : () -> PrivacyProtocolManager.WebHandler {
    /**
     * Calling the object as a function delegates to createWebHandler, so both entry points return
     * a new handler.
     */
    override fun invoke(): PrivacyProtocolManager.WebHandler {
        return createWebHandler()
    }

    fun createWebHandler(): PrivacyProtocolManager.WebHandler {
        return PrivacyProtocolManager.WebHandler()
    }
}
