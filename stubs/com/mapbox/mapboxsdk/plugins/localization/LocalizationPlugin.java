// Stands in for com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin (Mapbox localization plugin, built on the
// Mapbox map SDK whose native renderer can't run here).
package com.mapbox.mapboxsdk.plugins.localization;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

/** Keeps the language the map's place names are shown in. */
public final class LocalizationPlugin {
    private final MapboxMap mapboxMap;
    private final Style style;
    private String mapLanguage;

    public LocalizationPlugin(MapView mapView, MapboxMap mapboxMap, Style style) {
        this.mapboxMap = mapboxMap;
        this.style = style;
    }

    public void setMapLanguage(String language) {
        this.mapLanguage = language;
    }

    public String getMapLanguage() {
        return mapLanguage;
    }
}
