/*
 * Reads a string extra from the Intent and hands it to i_2.e. Returns null without that call when
 * the extra is missing.
 */
package app.places;

import android.content.Intent;

import ao.i_2;

public abstract class PlaceIntentReader {

  public static i_2 extractPlaceFeature(Intent intent) {
    String placeFeature = intent.getStringExtra("com.mapbox.mapboxsdk.plugins.places.carmenfeat");
    if (placeFeature == null) {
      return null;
    } else {
      return i_2.e(placeFeature);
    }
  }
}
