/*
 * Stand-in for the push SDK's envelope message (that SDK is not served): a Wire 1.x message
 * whose payload carries the encoded business message.
 */
package com.didi.sdk.tpush.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BinaryMsg extends Message {

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString payload;

    private BinaryMsg(Builder builder) {
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public ByteString payload;

        public Builder() {
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
