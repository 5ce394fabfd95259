// Stands in for com.mapbox.mapboxsdk.maps.Projection (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * Converts between the map view's pixels and coordinates with a web-mercator world of 512 density
 * pixels at zoom 0, centred on the camera target.
 */
public class Projection {
    private static final double MAX_LATITUDE = 85.051128779806;

    private final MapboxMap mapboxMap;
    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    public double worldSize(double zoom) {
        return 512 * mapView.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    public static double mercatorX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    public static double mercatorY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }

    public static double longitudeOf(double x, double worldSize) {
        return x / worldSize * 360 - 180;
    }

    public static double latitudeOf(double y, double worldSize) {
        double n = Math.PI * (1 - 2 * y / worldSize);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = mercatorX(location.getLongitude(), world) - mercatorX(camera.target.getLongitude(), world);
        double y = mercatorY(location.getLatitude(), world) - mercatorY(camera.target.getLatitude(), world);
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double world = worldSize(camera.zoom);
        double x = mercatorX(camera.target.getLongitude(), world) + point.x - getWidth() / 2.0;
        double y = mercatorY(camera.target.getLatitude(), world) + point.y - getHeight() / 2.0;
        return new LatLng(latitudeOf(y, world), longitudeOf(x, world));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng topLeft = fromScreenLocation(new PointF(0, 0));
        LatLng bottomRight = fromScreenLocation(new PointF(getWidth(), getHeight()));
        return new VisibleRegion(LatLngBounds.from(topLeft.getLatitude(), bottomRight.getLongitude(),
                bottomRight.getLatitude(), topLeft.getLongitude()));
    }
}
