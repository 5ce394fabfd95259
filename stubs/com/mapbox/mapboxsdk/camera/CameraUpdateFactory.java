// Stands in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Fields left unset in the given position (no target, negative zoom) keep the map's current value. */
    public static CameraUpdate newCameraPosition(final CameraPosition cameraPosition) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                CameraPosition current = mapboxMap.getCameraPosition();
                LatLng target = cameraPosition.target != null ? cameraPosition.target : current.target;
                double zoom = cameraPosition.zoom >= 0 ? cameraPosition.zoom : current.zoom;
                return new CameraPosition(target, zoom);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).build());
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, double zoom) {
        return newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(zoom).build());
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit the map view less the padding
     * on every side (the current zoom when the view has no room yet).
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                Projection projection = mapboxMap.getProjection();
                double worldSize = projection.worldSize(0);
                double west = Projection.mercatorX(bounds.getLonWest(), worldSize);
                double east = Projection.mercatorX(bounds.getLonEast(), worldSize);
                double north = Projection.mercatorY(bounds.getLatNorth(), worldSize);
                double south = Projection.mercatorY(bounds.getLatSouth(), worldSize);
                LatLng center = new LatLng(Projection.latitudeOf((north + south) / 2, worldSize),
                        Projection.longitudeOf((west + east) / 2, worldSize));
                double width = projection.getWidth() - 2.0 * padding;
                double height = projection.getHeight() - 2.0 * padding;
                double zoom = mapboxMap.getCameraPosition().zoom;
                if (width > 0 && height > 0) {
                    double scaleX = east - west > 0 ? width / (east - west) : Double.MAX_VALUE;
                    double scaleY = south - north > 0 ? height / (south - north) : Double.MAX_VALUE;
                    double scale = Math.min(scaleX, scaleY);
                    zoom = scale == Double.MAX_VALUE ? mapboxMap.getMaxZoomLevel() : Math.log(scale) / Math.log(2);
                }
                return new CameraPosition(center, zoom);
            }
        };
    }
}
