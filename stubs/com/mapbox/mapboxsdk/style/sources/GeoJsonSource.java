// Stands in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource (Mapbox map SDK; the served SDK needs its native
// renderer). It keeps its features; nothing is drawn, so no clusters are formed and each feature stands alone.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private final GeoJsonOptions options;
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        this(id, (FeatureCollection) null, null);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        this(id, features, null);
    }

    public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
        super(id);
        this.options = options;
        setGeoJson(features);
    }

    public GeoJsonOptions getOptions() {
        return options;
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? new ArrayList<Feature>() : new ArrayList<>(list);
    }

    public void setGeoJson(Feature feature) {
        features = new ArrayList<>(Collections.singletonList(feature));
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    /** The source's features as they were last set. */
    public List<Feature> getFeatures() {
        return new ArrayList<>(features);
    }

    /**
     * The points gathered under a cluster feature. As no clusters are formed, a feature of this
     * source is its own only leaf.
     */
    public FeatureCollection getClusterLeaves(Feature cluster, long limit, long offset) {
        List<Feature> leaves = new ArrayList<>();
        if (offset == 0 && limit > 0 && features.contains(cluster)) {
            leaves.add(cluster);
        }
        return FeatureCollection.fromFeatures(leaves);
    }
}
