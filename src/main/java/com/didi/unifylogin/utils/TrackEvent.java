/*
 * addParam calls chain, and send passes the name and the parameters to TrackService.
 */
package com.didi.unifylogin.utils;

import com.didi.sdk.business.api.TrackService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A sign-in tracking event, sent through TrackService.
 */
public class TrackEvent {

    private final String name;
    /**
     * LinkedHashMap keeps insertion order, so parameters are logged in the order they were added;
     * a repeated key replaces its value in place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public TrackEvent(String name) {
        this.name = name;
    }

    public TrackEvent addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        TrackService.getInstance().track(name, params);
    }
}
