package com.peltelin.driver.charge;

/**
 * A realtime fee: name is the order id, priority the push's timestamp, tag the fee as text and
 * score the fee as a number.
 */
public class Snapshot {
    public String name;
    public int priority;
    public String tag;
    public double score;
}
