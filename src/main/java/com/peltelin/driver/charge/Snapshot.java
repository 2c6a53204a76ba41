package com.peltelin.driver.charge;

/**
 * A realtime fee of an order, as text and as a number, with the push's timestamp.
 */
public class Snapshot {
    public String orderId;
    public int timestamp;
    public String totalFee;
    public double totalFeeAmount;
}
