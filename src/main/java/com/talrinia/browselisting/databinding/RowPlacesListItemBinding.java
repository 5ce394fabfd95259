/*
 * Declares the views and data variables of a nearby-place row and the static methods that inflate
 * or bind it. The views are set once through the constructor. The four variables are stored in
 * protected fields marked @Bindable. Subclasses must implement the setters, which store a value
 * and schedule a rebind, while the getters here return what was stored. As
 * RowPlacesListItemBindingImpl shows, the selection is an ObservableInt that several rows can
 * share, and each row compares it with its own position.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.api7.NearbyData;
import com.talrinia.common.ui.CheckConstraintLayout;
import com.talrinia.common.ui.CheckableImageView;

public abstract class RowPlacesListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView clickableRatingView;

  @NonNull
  public final CheckConstraintLayout nearbyRow;

  @NonNull
  public final AppCompatTextView optionalRate;

  @NonNull
  public final AppCompatTextView placeDistance;

  @NonNull
  public final AppCompatTextView placeName;

  @NonNull
  public final RatingBar placeRatingBar;

  @NonNull
  public final CheckableImageView placesImage;

  @NonNull
  public final AppCompatImageView placesTypeIcon;

  @NonNull
  public final AppCompatTextView ratingText;

  /**
   * This row's own position; it is compared with mSelectedPosition and its parity picks the row
   * background, and a null value counts as 0.
   */
  @Bindable
  protected Integer mCurrentPosition;

  /**
   * A drawable resource id that is shown in placesTypeIcon; a null value becomes 0 when it is
   * unboxed.
   */
  @Bindable
  protected Integer mNearbyImage;

  /**
   * Supplies the place name, the star rating for the bar and the rating text; when it is null
   * those views are cleared and the bar shows 0.
   */
  @Bindable
  protected NearbyData mNearbyInfo;

  /**
   * A selection index that several rows can share; the row whose mCurrentPosition matches it shows
   * its image checked and visible.
   */
  @Bindable
  protected ObservableInt mSelectedPosition;

  /**
   * The views are stored by position, so the arguments must follow this order; _localFieldCount
   * tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected RowPlacesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView clickableRatingView, CheckConstraintLayout nearbyRow,
      AppCompatTextView optionalRate, AppCompatTextView placeDistance,
      AppCompatTextView placeName, RatingBar placeRatingBar, CheckableImageView placesImage,
      AppCompatImageView placesTypeIcon, AppCompatTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableRatingView = clickableRatingView;
    this.nearbyRow = nearbyRow;
    this.optionalRate = optionalRate;
    this.placeDistance = placeDistance;
    this.placeName = placeName;
    this.placeRatingBar = placeRatingBar;
    this.placesImage = placesImage;
    this.placesTypeIcon = placesTypeIcon;
    this.ratingText = ratingText;
  }

  /**
   * Passes a null component to the four-argument overload; the row is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static RowPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the row is not attached.
   */
  @NonNull
  public static RowPlacesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_places_list_item and returns its binding.
    return ViewDataBinding.<RowPlacesListItemBinding>inflateInternal(inflater, R.layout.row_places_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPlacesListItemBinding>inflateInternal(inflater, R.layout.row_places_list_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from row_places_list_item, such as one a RecyclerView
   * holder kept.
   */
  public static RowPlacesListItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowPlacesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_places_list_item.
    return (RowPlacesListItemBinding)bind(component, view, R.layout.row_places_list_item);
  }

  /**
   * Implementations store the value and mark the position as changed, so the checked state,
   * visibility and background are worked out again on the next pass.
   */
  public abstract void setCurrentPosition(@Nullable Integer currentPosition);

  public Integer getCurrentPosition() {
    return mCurrentPosition;
  }

  /**
   * Implementations store the resource id and schedule the icon to be set again.
   */
  public abstract void setNearbyImage(@Nullable Integer nearbyImage);

  public Integer getNearbyImage() {
    return mNearbyImage;
  }

  /**
   * Implementations store the data and schedule the name, rating bar and rating text to be set
   * again.
   */
  public abstract void setNearbyInfo(@Nullable NearbyData nearbyInfo);

  public NearbyData getNearbyInfo() {
    return mNearbyInfo;
  }

  /**
   * Implementations also register the observable, so a later set() on it rebinds the row without
   * this setter being called again.
   */
  public abstract void setSelectedPosition(@Nullable ObservableInt selectedPosition);

  public ObservableInt getSelectedPosition() {
    return mSelectedPosition;
  }
}
