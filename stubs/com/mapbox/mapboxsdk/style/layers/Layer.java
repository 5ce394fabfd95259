// Stands in for com.mapbox.mapboxsdk.style.layers.Layer (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A style layer: its id, the source it shows and its properties by name. */
public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    public PropertyValue<?> getProperty(String name) {
        return properties.get(name);
    }
}
