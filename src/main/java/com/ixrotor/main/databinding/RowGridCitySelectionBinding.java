/*
 * Gives typed access to the row_grid_city_selection layout: one LinearLayout plus three bindable
 * inputs, a LocationInfo, an AdInfo and a language String. The getters read the protected fields
 * directly. The setters are abstract, so a concrete subclass decides how a value is stored and
 * linked to the views. Static factories inflate or bind the layout, and the non-deprecated ones
 * delegate with a null component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.LocationInfo;
import com.talrinia.common.model.ui.AdInfo;

public abstract class RowGridCitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  @Bindable
  protected LocationInfo mLocation;

  @Bindable
  protected AdInfo mAdInfo;

  @Bindable
  protected String mLanguage;

  protected RowGridCitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
  }

  /**
   * Abstract, so whether and when mLocation changes depends on the subclass implementation.
   * getLocation just returns the field.
   */
  public abstract void setLocation(@Nullable LocationInfo location);

  @Nullable
  public LocationInfo getLocation() {
    return mLocation;
  }

  public abstract void setAdInfo(@Nullable AdInfo adInfo);

  @Nullable
  public AdInfo getAdInfo() {
    return mAdInfo;
  }

  /**
   * A plain String that may be null. No format is checked here.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static RowGridCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is a single-letter helper whose effect is not shown here; every
    // non-deprecated factory calls it before delegating.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowGridCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The call (inflater, null) resolves to the two-argument Object overload, so no parent is used
    // and attachToRoot is false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowGridCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_grid_city_selection, attaching to root only when attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.<RowGridCitySelectionBinding>inflateInternal(inflater, R.layout.row_grid_city_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowGridCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowGridCitySelectionBinding>inflateInternal(inflater, R.layout.row_grid_city_selection, null, false, component);
  }

  public static RowGridCitySelectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowGridCitySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being of this class.
    return (RowGridCitySelectionBinding)bind(component, view, R.layout.row_grid_city_selection);
  }
}
