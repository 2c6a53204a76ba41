package com.peltelin.driver.sdk.push;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each push that the push channel receives to the handlers registered for its type.
 */
public final class PushClient2 {

    private static final PushClient2 INSTANCE = new PushClient2();

    private final Map<Integer, List<BasePushHandler>> handlers = new ConcurrentHashMap<>();

    private PushClient2() {
    }

    public static PushClient2 getInstance() {
        return INSTANCE;
    }

    public void registerListener(BasePushHandler handler) {
        handlers.computeIfAbsent(handler.getMsgType(), type -> new CopyOnWriteArrayList<>()).add(handler);
    }

    /**
     * The push channel's entry for each message it receives.
     */
    public void onPushReceived(int msgType, byte[] data, int pushType) {
        List<BasePushHandler> typeHandlers = handlers.get(msgType);
        if (typeHandlers == null) {
            return;
        }
        for (BasePushHandler handler : typeHandlers) {
            handler.dispatch(data, pushType);
        }
    }
}
