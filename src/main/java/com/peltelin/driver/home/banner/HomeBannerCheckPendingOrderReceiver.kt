package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * desc   :处理加载Banner后正在运营的情况
 */
class HomeBannerCheckPendingOrderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Null intents and other actions are ignored, so only the running-order result broadcast
        // can start a check.
        if (intent == null || intent.action != "action_running_order_result") {
            return
        }

        val runningOrderResult = intent.getIntExtra("param_running_order_result", 0)
        // Results -1 and 0 (also the default when the extra is missing) trigger the pending order check
        if (runningOrderResult == -1 || runningOrderResult == 0) {
            PendingOrderChecker.check()
        }
    }
}
