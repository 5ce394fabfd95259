// Stands in for com.mapbox.mapboxsdk.maps.MapboxMap (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView: camera, style, markers and listeners. Camera changes apply at once
 * (animations have no frames to draw) and tell the camera listeners as a finished move does.
 */
public final class MapboxMap {
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 25.5;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<OnCameraMoveListener> cameraMoveListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> cameraIdleListeners = new ArrayList<>();
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    private double minZoom = MIN_ZOOM;
    private double maxZoom = MAX_ZOOM;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
    }

    // ---- style ----

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        setStyle(new Style.Builder().fromUri(uri), callback);
    }

    public void setStyle(Style.Builder builder) {
        setStyle(builder, null);
    }

    /** The style loads after the call returns, as a downloaded style would; then the map settles once. */
    public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
        final Style loading = builder.build();
        style = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mapView.isDestroyed()) {
                    return;
                }
                style = loading;
                loading.onLoaded();
                if (callback != null) {
                    callback.onStyleLoaded(loading);
                }
                List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
                awaitingStyle.clear();
                for (Style.OnStyleLoaded listener : waiting) {
                    listener.onStyleLoaded(loading);
                }
                notifyCameraIdle();
            }
        });
    }

    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (getStyle() != null) {
            onStyleLoaded.onStyleLoaded(style);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMinZoomPreference(double minZoom) {
        this.minZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, minZoom));
        applyCamera(cameraPosition);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, maxZoom));
        applyCamera(cameraPosition);
    }

    public double getMinZoomLevel() {
        return minZoom;
    }

    public double getMaxZoomLevel() {
        return maxZoom;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void easeCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void easeCamera(CameraUpdate update, int durationMs) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        changeCamera(update, callback);
    }

    /** Nothing is ever in flight: camera changes finish when they are made. */
    public void cancelTransitions() {
    }

    private void changeCamera(CameraUpdate update, CancelableCallback callback) {
        applyCamera(update.getCameraPosition(this));
        notifyCameraMove();
        notifyCameraIdle();
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void applyCamera(CameraPosition position) {
        double zoom = Math.max(minZoom, Math.min(maxZoom, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom);
    }

    void panBy(float dx, float dy) {
        PointF center = new PointF(projection.getWidth() / 2f - dx, projection.getHeight() / 2f - dy);
        LatLng target = projection.fromScreenLocation(center);
        applyCamera(new CameraPosition(target, cameraPosition.zoom));
        notifyCameraMove();
    }

    void notifyCameraMove() {
        for (OnCameraMoveListener listener : new ArrayList<>(cameraMoveListeners)) {
            listener.onCameraMove();
        }
    }

    void notifyCameraIdle() {
        for (OnCameraIdleListener listener : new ArrayList<>(cameraIdleListeners)) {
            listener.onCameraIdle();
        }
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- listeners ----

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void notifyMoveBegin(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMoveBegin(detector);
        }
    }

    void notifyMove(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMove(detector);
        }
    }

    void notifyMoveEnd(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMoveEnd(detector);
        }
    }

    /** A tap: a marker under the finger gets the marker listener, otherwise the map click listeners. */
    void onTap(PointF point, float touchRadius) {
        Marker hit = null;
        for (Marker marker : markers) {
            PointF at = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(at.x - point.x, at.y - point.y) <= touchRadius) {
                hit = marker;
            }
        }
        if (hit != null) {
            boolean handled = markerClickListener != null && markerClickListener.onMarkerClick(hit);
            if (!handled) {
                selectMarker(hit);
            }
            return;
        }
        deselectMarkers();
        LatLng latLng = projection.fromScreenLocation(point);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(latLng)) {
                break;
            }
        }
    }

    // ---- markers ----

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> addMarkers(List<MarkerOptions> markerOptionsList) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions options : markerOptionsList) {
            added.add(addMarker(options));
        }
        return added;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void selectMarker(Marker marker) {
        if (infoWindowAdapter != null) {
            View window = infoWindowAdapter.getInfoWindow(marker);
            marker.showInfoWindow(window);
        } else {
            marker.showInfoWindow(null);
        }
    }

    public void deselectMarkers() {
        for (Marker marker : markers) {
            marker.hideInfoWindow();
        }
    }

    // ---- features ----

    /**
     * Point features of the named layers' GeoJSON sources that fall inside the rectangle of the
     * view (a layer's filter is not evaluated).
     */
    public List<Feature> queryRenderedFeatures(RectF coordinates, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        Style current = getStyle();
        if (current == null) {
            return found;
        }
        for (Layer layer : current.getLayers()) {
            if (layerIds != null && layerIds.length > 0 && !java.util.Arrays.asList(layerIds).contains(layer.getId())) {
                continue;
            }
            Source source = current.getSource(layer.getSourceId());
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                if (feature.geometry() instanceof Point) {
                    Point point = (Point) feature.geometry();
                    PointF at = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
                    if (coordinates.contains(at.x, at.y) && !found.contains(feature)) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        float radius = 8 * mapView.getResources().getDisplayMetrics().density;
        return queryRenderedFeatures(new RectF(coordinates.x - radius, coordinates.y - radius,
                coordinates.x + radius, coordinates.y + radius), layerIds);
    }

    // ---- listener types ----

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
    }

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }
}
