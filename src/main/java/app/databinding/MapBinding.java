/*
 * Abstract binding for a map screen that exposes its title, back button, image, Mapbox MapView,
 * subtitle and Toolbar as public final fields, each set once by a subclass through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses must pass their mapped views in this parameter order, title first and toolbar last.
   */
  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
      ImageButton back, ImageView image, MapView map, TextView subtitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.back = back;
    this.image = image;
    this.map = map;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }
}
