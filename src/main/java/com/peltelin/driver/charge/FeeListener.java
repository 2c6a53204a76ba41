package com.peltelin.driver.charge;

public interface FeeListener {

    /**
     * @param snapshot the fee of an order, null when the push named no order or could not be read
     */
    void onFeeReceived(Snapshot snapshot);
}
