/*
 * Gives typed access to the views of the activity_nearby_location layout and holds one bindable
 * Integer whose setter a subclass implements. Every static factory ends in
 * ViewDataBinding.inflateInternal or the base bind lookup with this layout's id, so callers get
 * the concrete subclass typed as this class. The protected constructor only stores the view and
 * nested-binding references the subclass hands in, so they stay final and non-null for the
 * binding's lifetime.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class ActivityNearbyLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboveView;

  @NonNull
  public final TextView gradient;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final LinearLayout infoMessageContainer;

  /**
   * Holds the nested binding of an included layout rather than a View; its views are reached
   * through that binding's own fields or getRoot().
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  @NonNull
  public final View loader;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView nearbyList;

  @NonNull
  public final NearybyLocationFooterBinding nearybyLocationFooter;

  @NonNull
  public final ConstraintLayout parentNearby;

  @NonNull
  public final TextView resultError;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @Bindable
  protected Integer mNumResult;

  protected ActivityNearbyLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboveView, TextView gradient, HorizontalScrollView horizontalScrollView,
      TextView infoMessage, LinearLayout infoMessageContainer,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar, View loader, MapView mapView,
      RecyclerView nearbyList, NearybyLocationFooterBinding nearybyLocationFooter,
      ConstraintLayout parentNearby, TextView resultError, TextView textView6, TextView textView8) {
    // _localFieldCount is how many observable slots the base class reserves for change tracking;
    // the subclass passes one per nested binding it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveView = aboveView;
    this.gradient = gradient;
    this.horizontalScrollView = horizontalScrollView;
    this.infoMessage = infoMessage;
    this.infoMessageContainer = infoMessageContainer;
    this.layoutToolbar = layoutToolbar;
    this.loader = loader;
    this.mapView = mapView;
    this.nearbyList = nearbyList;
    this.nearybyLocationFooter = nearybyLocationFooter;
    this.parentNearby = parentNearby;
    this.resultError = resultError;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  /**
   * The subclass stores the value in mNumResult and schedules a rebind; this class itself only
   * exposes the getter.
   */
  public abstract void setNumResult(@Nullable Integer numResult);

  @Nullable
  public Integer getNumResult() {
    return mNumResult;
  }

  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; null is what reaches the four-argument
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityNearbyLocationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honours attachToRoot, and returns the
    // binding built for the inflated views.
    return ViewDataBinding.<ActivityNearbyLocationBinding>inflateInternal(inflater, R.layout.activity_nearby_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNearbyLocationBinding>inflateInternal(inflater, R.layout.activity_nearby_location, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base lookup builds around the already-inflated
    // view; the result is then cast to this type.
    return (ActivityNearbyLocationBinding)bind(component, view, R.layout.activity_nearby_location);
  }
}
