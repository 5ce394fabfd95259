// Stands in for com.mapbox.mapboxsdk.style.sources.GeoJsonOptions (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.HashMap;

/** Options of a GeoJSON source by their style-specification names. */
public class GeoJsonOptions extends HashMap<String, Object> {
    public GeoJsonOptions() {
    }

    public GeoJsonOptions withCluster(boolean cluster) {
        put("cluster", cluster);
        return this;
    }

    public GeoJsonOptions withClusterMaxZoom(int clusterMaxZoom) {
        put("clusterMaxZoom", clusterMaxZoom);
        return this;
    }

    public GeoJsonOptions withClusterRadius(int clusterRadius) {
        put("clusterRadius", clusterRadius);
        return this;
    }

    @SuppressWarnings("unchecked")
    public GeoJsonOptions withClusterProperty(String propertyName, Expression operatorExpr, Expression mapExpr) {
        HashMap<String, Object[]> properties = containsKey("clusterProperties")
                ? (HashMap<String, Object[]>) get("clusterProperties") : new HashMap<String, Object[]>();
        properties.put(propertyName, new Object[]{operatorExpr, mapExpr});
        put("clusterProperties", properties);
        return this;
    }
}
