// Stands in for com.mapbox.mapboxsdk.style.sources.Source (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
