package com.peltelin.driver.charge;

public interface FeeListener {

    /**
     * @param snapshot the fee of an order, null when the push named no order
     */
    void onFeeReceived(Snapshot snapshot);
}
