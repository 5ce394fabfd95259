/*
 * Binds the row_homescreen_popular_search layout. It exposes the icon, the cell container and the
 * title as final fields, and holds two bindable values: a location name and a property resource
 * model. The setters are abstract, so a concrete subclass decides how a new value reaches the
 * views, while the getters only read the stored fields. All inflate and bind overloads route into
 * the data-binding runtime with the layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrotor.main.models.PropertyResourceInfo;

public abstract class PopularSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPropertyType;

  @NonNull
  public final ConstraintLayout popularSearchCell;

  @NonNull
  public final TextView tvPopularSearchTitle;

  /**
   * Stays null until setLocationName is called. The getter returns whatever was last stored.
   */
  @Bindable
  protected String mLocationName;

  /**
   * Follows the same lifecycle as mLocationName: null until its setter runs.
   */
  @Bindable
  protected PropertyResourceInfo mPopularSearchModel;

  protected PopularSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPropertyType, ConstraintLayout popularSearchCell, TextView tvPopularSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPropertyType = ivPropertyType;
    this.popularSearchCell = popularSearchCell;
    this.tvPopularSearchTitle = tvPopularSearchTitle;
  }

  /**
   * Abstract, so storing the value and scheduling a rebind are left to the concrete binding.
   */
  public abstract void setLocationName(@Nullable String LocationName);

  @Nullable
  public String getLocationName() {
    return mLocationName;
  }

  public abstract void setPopularSearchModel(@Nullable PropertyResourceInfo PopularSearchModel);

  @Nullable
  public PropertyResourceInfo getPopularSearchModel() {
    return mPopularSearchModel;
  }

  @NonNull
  public static PopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopularSearchBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_homescreen_popular_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PopularSearchBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_homescreen_popular_search, null, false, component);
  }

  public static PopularSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopularSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout rather than inflating a new
    // one.
    return (PopularSearchBinding)bind(component, view, com.bayut.bayuteg.R.layout.row_homescreen_popular_search);
  }
}
