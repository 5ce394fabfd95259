// Stands in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
