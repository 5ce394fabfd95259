// Stands in for com.mapbox.mapboxsdk.annotations.MarkerOptions (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.annotations;

public final class MarkerOptions extends BaseMarkerOptions<Marker, MarkerOptions> {
    public MarkerOptions() {
    }

    @Override
    public MarkerOptions getThis() {
        return this;
    }

    @Override
    public Marker getMarker() {
        if (position == null) {
            throw new IllegalStateException("Failed to create Marker: no position was set");
        }
        return new Marker(this);
    }
}
