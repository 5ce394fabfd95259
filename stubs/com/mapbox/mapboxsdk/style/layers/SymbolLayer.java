// Stands in for com.mapbox.mapboxsdk.style.layers.SymbolLayer (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.mapboxsdk.style.expressions.Expression;

public class SymbolLayer extends Layer {
    private Expression filter;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public void setFilter(Expression filter) {
        this.filter = filter;
    }

    public Expression getFilter() {
        return filter;
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
