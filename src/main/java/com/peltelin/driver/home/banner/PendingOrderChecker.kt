package com.peltelin.driver.home.banner

import android.widget.Toast
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity
import com.peltelin.driver.orderflow.ordercontrol.cache.OrderCache

/**
 * Tells the driver, on the top screen, of an order still held in the order cache.
 */
object PendingOrderChecker {

    @JvmStatic
    fun check() {
        val orderId = OrderCache.getInstance().heldOrderId ?: return
        val top = RawActivity.getTopActivity() ?: return
        Toast.makeText(top, top.getString(R.string.pending_order_tip, orderId), Toast.LENGTH_LONG).show()
    }
}
