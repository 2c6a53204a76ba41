/*
 * Wire enum of push message types; getValue gives each constant's wire number, which is 0x0105
 * (261) for the one defined.
 */
package com.peltelin.driver.sdk.push.protobuf;

import com.squareup.wire.ProtoEnum;

public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeOrderRealtimeFeeReqV2(0x0105);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
