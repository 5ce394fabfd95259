/*
 * Abstract binding for fragment_recently_viewed_properties, exposing a LinearLayout and the
 * RecyclerView of viewed properties as final fields. A concrete subclass hands these views to the
 * protected constructor. The static inflate overloads create the view tree and the bind overloads
 * wrap an existing one, all through ViewDataBinding with the same layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class RecentlyViewedPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytRootViewedProperties;

  @NonNull
  public final RecyclerView recyclerViewedProperties;

  /**
   * Stores the two views; _localFieldCount is passed on to size the base class's change tracking.
   */
  protected RecentlyViewedPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lytRootViewedProperties,
      RecyclerView recyclerViewedProperties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytRootViewedProperties = lytRootViewedProperties;
    this.recyclerViewedProperties = recyclerViewedProperties;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RecentlyViewedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RecentlyViewedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentlyViewedPropertiesBinding>inflateInternal(inflater, R.layout.fragment_recently_viewed_properties, root, attachToRoot, component);
  }

  @NonNull
  public static RecentlyViewedPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RecentlyViewedPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecentlyViewedPropertiesBinding>inflateInternal(inflater, R.layout.fragment_recently_viewed_properties, null, false, component);
  }

  public static RecentlyViewedPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast requires view to have been inflated from this layout; the component argument is
   * forwarded as given.
   */
  @Deprecated
  public static RecentlyViewedPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecentlyViewedPropertiesBinding)bind(component, view, R.layout.fragment_recently_viewed_properties);
  }
}
