package com.peltelin.driver.orderflow.ordercontrol.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The orders the app holds, each with its latest plutus (fee) data, the latest last.
 */
public final class OrderCache {

    private static final OrderCache INSTANCE = new OrderCache();

    private final Map<String, String> plusData = new LinkedHashMap<>();

    private OrderCache() {
    }

    public static OrderCache getInstance() {
        return INSTANCE;
    }

    public synchronized void setPlusData(String orderId, String data) {
        plusData.remove(orderId);
        plusData.put(orderId, data);
    }

    /**
     * @return the id of the order updated last, null when none is held
     */
    public synchronized String getHeldOrderId() {
        String last = null;
        for (String orderId : plusData.keySet()) {
            last = orderId;
        }
        return last;
    }
}
