// Stands in for com.mapbox.mapboxsdk.geometry.VisibleRegion (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.geometry;

/** The part of the world the map view shows. */
public class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
