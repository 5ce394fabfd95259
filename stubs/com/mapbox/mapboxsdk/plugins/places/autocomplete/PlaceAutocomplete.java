// Stands in for com.mapbox.mapboxsdk.plugins.places.autocomplete.PlaceAutocomplete (Mapbox places plugin, not served): builds the search intent and reads the chosen place back.
package com.mapbox.mapboxsdk.plugins.places.autocomplete;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.api.geocoding.v5.models.CarmenFeature;
import com.mapbox.mapboxsdk.plugins.places.autocomplete.model.PlaceOptions;

public final class PlaceAutocomplete {

    static final String ACTIVITY_CLASS = "com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteActivity";
    static final String EXTRA_ACCESS_TOKEN = "com.mapbox.mapboxsdk.plugins.places.accessToken";
    static final String EXTRA_PLACE_OPTIONS = "com.mapbox.mapboxsdk.plugins.places.placeOptions";
    static final String RETURNING_CARMEN_FEATURE = "com.mapbox.mapboxsdk.plugins.places.carmenfeat";

    private PlaceAutocomplete() {
    }

    public static CarmenFeature getPlace(Intent data) {
        String json = data.getStringExtra(RETURNING_CARMEN_FEATURE);
        return json != null ? CarmenFeature.fromJson(json) : null;
    }

    public static class IntentBuilder {
        private final Intent intent = new Intent();

        public IntentBuilder accessToken(String accessToken) {
            intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
            return this;
        }

        public IntentBuilder placeOptions(PlaceOptions placeOptions) {
            intent.putExtra(EXTRA_PLACE_OPTIONS, placeOptions.toBundle());
            return this;
        }

        public Intent build(Activity activity) {
            intent.setClassName(activity, ACTIVITY_CLASS);
            return intent;
        }
    }
}
