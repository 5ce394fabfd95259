// Stands in for com.mapbox.mapboxsdk.maps.Style (Mapbox map SDK; the served SDK needs its native renderer).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.TransitionOptions;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A map style: its address and the sources, layers and images added to it. */
public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private TransitionOptions transition;
    private boolean fullyLoaded;

    Style(Builder builder) {
        this.uri = builder.uri;
        for (Source source : builder.sources) {
            addSource(source);
        }
        for (Layer layer : builder.layers) {
            addLayer(layer);
        }
    }

    void onLoaded() {
        fullyLoaded = true;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public String getUri() {
        return uri;
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    public boolean removeSource(String id) {
        for (Layer layer : layers) {
            if (id.equals(layer.getSourceId())) {
                return false;
            }
        }
        return sources.remove(id) != null;
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    /** Puts the layer just under the named one, or on top when there is no such layer. */
    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        if (other == null) {
            addLayer(layer);
        } else {
            if (getLayer(layer.getId()) != null) {
                throw new IllegalStateException("Layer " + layer.getId() + " already exists");
            }
            layers.add(layers.indexOf(other), layer);
        }
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String id) {
        Layer layer = getLayer(id);
        return layer != null && layers.remove(layer);
    }

    public void addImage(String name, Bitmap image, boolean sdf) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void setTransition(TransitionOptions transitionOptions) {
        this.transition = transitionOptions;
    }

    public TransitionOptions getTransition() {
        return transition;
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();

        public Builder() {
        }

        public Builder fromUri(String url) {
            this.uri = url;
            return this;
        }

        public Builder withSource(Source source) {
            sources.add(source);
            return this;
        }

        public Builder withLayer(Layer layer) {
            layers.add(layer);
            return this;
        }

        public String getUri() {
            return uri;
        }

        Style build() {
            return new Style(this);
        }
    }
}
