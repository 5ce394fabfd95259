/*
 * Holds constants for a map location screen: a string key, the default zoom taken from shared
 * configuration, zoom bounds of 0 to 22, and a camera move duration.
 */
package com.talrinia.locations.ui.activity;

import com.talrinia.common.util.Configuration;

public final class MapLocationActivityKt {
    private static final String LOCATION_LAT_LNG = "location_lat_lng";
    static final int DEFAULT_ZOOM_LEVEL = Configuration.LOCATION_MAP_ZOOM_LEVEL;
    private static final int MIN_ZOOM_LEVEL = 0;
    private static final int MAX_ZOOM_LEVEL = 22;
    private static final int CAMERA_MOVE_DURATION = 2000;
}
