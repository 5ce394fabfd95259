// Stands in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served): keeps its fields, sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {
    private static final String CLIENT_ID = UUID.randomUUID().toString();

    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
        fields.put("&cid", CLIENT_ID);
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }
}
