/*
 * Wire 1.x message for an order's realtime fee, with oid, timestamp, plutus_data and total_fee at
 * tags 1 to 4. Instances come only from Builder.build. Its setters chain, and its fields are
 * copied into the message's final fields.
 */
package com.peltelin.driver.sdk.push.protobuf.ride;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Realtime fee of an order in trip (Wire 1.x message).
 */
public final class OrderRealtimeFeeReqV2 extends Message {

    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        plutus_data = builder.plutus_data;
        total_fee = builder.total_fee;
        // Hands the builder to the Message base class after the fields are copied.
        setBuilder(builder);
    }

    /**
     * Nothing checks that fields were set, so unset ones stay null in the built message. That
     * includes timestamp, which DEFAULT_TIMESTAMP does not fill in here.
     */
    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder() {
        }

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutusData) {
            this.plutus_data = plutusData;
            return this;
        }

        public Builder total_fee(String totalFee) {
            this.total_fee = totalFee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
