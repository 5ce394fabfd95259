package places;

import android.app.Activity;
import android.content.Intent;

import com.mapbox.mapboxsdk.plugins.places.autocomplete.ui.PlaceAutocompleteActivity;

import java.util.ArrayList;

import notification.NotificationListItem;

/**
 * A builder for creating a UI Drop-in Activity for place autocompletion.
 */
public class PlaceAutocompleteIntentBuilder {

  /**
   * One Intent is shared across calls. build therefore returns the same object each time, and
   * later with-calls also change intents already built.
   */
  private final Intent intent;
  private final ArrayList<String> countries;

  public PlaceAutocompleteIntentBuilder() {
    this.intent = new Intent();
    this.countries = new ArrayList<>();
  }

  /**
   * Sets the Mapbox access token to be used everywhere in the Activity
   *
   * @param accessToken Mapbox public access token
   * @return this builder for chaining options together
   */
  public PlaceAutocompleteIntentBuilder withAccessToken(String accessToken) {
    // Extras are keyed by literal strings, and whoever reads them must use the same literals.
    intent.putExtra("com.mapbox.mapboxsdk.plugins.places.accessToken", accessToken);
    return this;
  }

  /**
   * Construct the configured intent for the autocomplete activity.
   *
   * @return the configured intent
   */
  public Intent build(Activity activity) {
    // Countries are written at build time, so the extra reflects the list as it stands then.
    intent.putStringArrayListExtra("com.mapbox.mapboxsdk.plugins.places.countries", countries);
    intent.setClass(activity, PlaceAutocompleteActivity.class);
    return intent;
  }

  /**
   * Configures the activity with the given place options.
   *
   * @return this builder for chaining options together
   */
  public PlaceAutocompleteIntentBuilder withOptions(NotificationListItem options) {
    intent.putExtra("com.mapbox.mapboxsdk.plugins.places.placeOptions", options);
    return this;
  }
}
