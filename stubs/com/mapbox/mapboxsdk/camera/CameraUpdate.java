// Stands in for com.mapbox.mapboxsdk.camera.CameraUpdate (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/** A camera change; worked out against the map it is applied to. */
public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
