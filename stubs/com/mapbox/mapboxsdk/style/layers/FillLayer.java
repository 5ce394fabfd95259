// Stands in for com.mapbox.mapboxsdk.style.layers.FillLayer (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {
    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public FillLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
