/*
 * Declares the typed view fields of the listing-health bottom sheet and the static entry points
 * that produce them. The inflate overloads load R.layout.bottom_sheet_listing_health through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that has already been
 * inflated. The fields are final and are set only by the protected constructor, which a concrete
 * subclass calls with the views it has located. The non-deprecated overloads pass a null component
 * to the deprecated overloads, which take a binding component.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.talrinia.pm.ui.custom_layouts.BatteryProgressView;
import com.google.android.material.card.MaterialCardView;

public abstract class BottomSheetListingHealthBinding extends ViewDataBinding {
  @NonNull
  public final BatteryProgressView batteryProgressView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout featuresContainer;

  @NonNull
  public final LinearLayout freshnessContainer;

  @NonNull
  public final AppCompatImageView handle;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final LinearLayout imagesContainer;

  /**
   * itemAmenities, itemFreshness and itemImages are held as plain View, so a caller needing a
   * narrower type must cast.
   */
  @NonNull
  public final View itemAmenities;

  @NonNull
  public final View itemFreshness;

  @NonNull
  public final View itemImages;

  @NonNull
  public final AppCompatTextView listingQualityDesc;

  @NonNull
  public final AppCompatTextView listingQualityLabel;

  @NonNull
  public final MaterialCardView overallContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * _localFieldCount goes straight to ViewDataBinding to size its observed-field tracking; each
   * view argument is stored as given, in parameter order.
   */
  protected BottomSheetListingHealthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryProgressView batteryProgressView, ConstraintLayout container,
      LinearLayout featuresContainer, LinearLayout freshnessContainer, AppCompatImageView handle,
      AppCompatTextView heading, LinearLayout imagesContainer, View itemAmenities,
      View itemFreshness, View itemImages, AppCompatTextView listingQualityDesc,
      AppCompatTextView listingQualityLabel, MaterialCardView overallContainer, View separator,
      View separator1, View separator2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryProgressView = batteryProgressView;
    this.container = container;
    this.featuresContainer = featuresContainer;
    this.freshnessContainer = freshnessContainer;
    this.handle = handle;
    this.heading = heading;
    this.imagesContainer = imagesContainer;
    this.itemAmenities = itemAmenities;
    this.itemFreshness = itemFreshness;
    this.itemImages = itemImages;
    this.listingQualityDesc = listingQualityDesc;
    this.listingQualityLabel = listingQualityLabel;
    this.overallContainer = overallContainer;
    this.separator = separator;
    this.separator1 = separator1;
    this.separator2 = separator2;
  }

  @NonNull
  public static BottomSheetListingHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but the result is discarded; null is what reaches
    // inflateInternal as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetListingHealthBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the overload with a component argument, which inflates with no parent and
    // attachToRoot false, so no container layout params are applied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetListingHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomSheetListingHealthBinding>inflateInternal(inflater, R.layout.bottom_sheet_listing_health, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetListingHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetListingHealthBinding>inflateInternal(inflater, R.layout.bottom_sheet_listing_health, null, false, component);
  }

  public static BottomSheetListingHealthBinding bind(@NonNull View view) {
    // The fetched default component is again unused; bind continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetListingHealthBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bottom_sheet_listing_health, since the layout id is passed along and
    // the result is cast to this type.
    return (BottomSheetListingHealthBinding)bind(component, view, R.layout.bottom_sheet_listing_health);
  }
}
