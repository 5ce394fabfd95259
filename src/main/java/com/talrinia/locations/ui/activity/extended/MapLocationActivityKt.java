/*
 * Holds private constants for a map camera: a move duration, default, minimum and maximum zoom
 * levels, and a key string.
 */
package com.talrinia.locations.ui.activity.extended;

public final class MapLocationActivityKt {
    private static final int CAMERA_MOVE_DURATION = 2000;
    private static final int DEFAULT_ZOOM_LEVEL = 13;
    private static final String LOCATION_LAT_LNG = "location_lat_lng";
    private static final int MAX_ZOOM_LEVEL = 22;
    private static final int MIN_ZOOM_LEVEL = 0;
}
