// Stands in for com.mapbox.mapboxsdk.style.layers.PropertyValue (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.layers;

/** One named layer property and its value (a plain value or an Expression). */
public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
