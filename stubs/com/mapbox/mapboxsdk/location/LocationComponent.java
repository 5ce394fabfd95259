// Stands in for com.mapbox.mapboxsdk.location.LocationComponent (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.location;

/** The user's-location display of a map: its options and modes. */
public final class LocationComponent {
    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;
    private int cameraMode;
    private int renderMode;

    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    /** Showing the location needs the component activated first. */
    public void setLocationComponentEnabled(boolean isEnabled) {
        if (activationOptions == null) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
        this.enabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }
}
