// Stands in for com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions (Mapbox places plugin, not served).
package com.mapbox.mapboxsdk.plugins.places.autocomplete.model;

import android.os.Bundle;

public final class PlaceOptions {
    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_CARDS = 2;

    private final Bundle values;

    private PlaceOptions(Bundle values) {
        this.values = values;
    }

    public Bundle toBundle() {
        return new Bundle(values);
    }

    public int viewMode() {
        return values.getInt("viewMode", MODE_CARDS);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final Bundle values = new Bundle();

        public Builder country(String country) {
            values.putString("country", country);
            return this;
        }

        public Builder limit(int limit) {
            values.putInt("limit", limit);
            return this;
        }

        public Builder language(String language) {
            values.putString("language", language);
            return this;
        }

        public Builder hint(String hint) {
            values.putString("hint", hint);
            return this;
        }

        public Builder toolbarColor(int toolbarColor) {
            values.putInt("toolbarColor", toolbarColor);
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            values.putInt("backgroundColor", backgroundColor);
            return this;
        }

        public PlaceOptions build(int viewMode) {
            values.putInt("viewMode", viewMode);
            return new PlaceOptions(new Bundle(values));
        }
    }
}
