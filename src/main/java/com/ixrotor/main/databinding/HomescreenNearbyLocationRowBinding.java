/*
 * Exposes the views of one home screen row for nearby locations: a heading, a list and two
 * ViewStubProxy holders for views that exist only once their stubs are inflated. There is no
 * bindable variable, so there is no setter or getter, only the inflate and bind factories, which
 * pass R.layout.row_homescreen_nearby_location to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class HomescreenNearbyLocationRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerNearbyLocations;

  @NonNull
  public final TextView tvHeading;

  /**
   * A proxy for a ViewStub, not the final view; the view behind it exists only after the stub is
   * inflated, so check isInflated before using getRoot or getBinding.
   */
  @NonNull
  public final ViewStubProxy viewStubPermission;

  /**
   * Works the same way as viewStubPermission and is inflated independently of it.
   */
  @NonNull
  public final ViewStubProxy viewStubShimmer;

  /**
   * Stores the given views and stub proxies unchanged after handing the root and component to
   * ViewDataBinding.
   */
  protected HomescreenNearbyLocationRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerNearbyLocations, TextView tvHeading,
      ViewStubProxy viewStubPermission, ViewStubProxy viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerNearbyLocations = recyclerNearbyLocations;
    this.tvHeading = tvHeading;
    this.viewStubPermission = viewStubPermission;
    this.viewStubShimmer = viewStubShimmer;
  }

  /**
   * Adds DataBindingUtil's default component and delegates to the four-argument inflate.
   */
  @NonNull
  public static HomescreenNearbyLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomescreenNearbyLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this row layout rather than inflating a new one.
   */
  @NonNull
  public static HomescreenNearbyLocationRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads that take an explicit component; both inflate paths end in
   * inflateInternal with this row's layout id.
   */
  @NonNull
  @Deprecated
  public static HomescreenNearbyLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomescreenNearbyLocationRowBinding>inflateInternal(inflater, R.layout.row_homescreen_nearby_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomescreenNearbyLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomescreenNearbyLocationRowBinding>inflateInternal(inflater, R.layout.row_homescreen_nearby_location, null, false, component);
  }

  /**
   * The cast is needed because the inherited bind is typed as ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static HomescreenNearbyLocationRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomescreenNearbyLocationRowBinding)bind(component, view, R.layout.row_homescreen_nearby_location);
  }
}
