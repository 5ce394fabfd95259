// Stands in for com.mapbox.mapboxsdk.annotations.Marker (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.annotations;

import android.view.View;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final Icon icon;
    private boolean infoWindowShown;
    private View infoWindowView;

    Marker(BaseMarkerOptions<?, ?> options) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    /** Called by the map when the marker is selected; the view is the info window adapter's, if any. */
    public void showInfoWindow(View infoWindowView) {
        this.infoWindowView = infoWindowView;
        this.infoWindowShown = true;
    }

    public View getInfoWindowView() {
        return infoWindowView;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        infoWindowView = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
