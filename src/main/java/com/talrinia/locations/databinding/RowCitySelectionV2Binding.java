/*
 * Exposes the row_city_selection_v2 layout's root ConstraintLayout and title text view, with the
 * same three bindable properties as the first city row: isAllowed, a LocationInfo and test. Values
 * live in protected fields behind plain getters. The abstract setters leave it to the concrete
 * subclass whether a change reaches the views. The static factories all end in ViewDataBinding's
 * inflateInternal or bind with this layout's id.
 */
package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.model.LocationInfo;
import com.talrinia.locations.R;

public abstract class RowCitySelectionV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final TextView titleLocTv;

  /**
   * The V2 subclass stores this without applying it to any view.
   */
  @Bindable
  protected boolean mIsAllowed;

  @Bindable
  protected LocationInfo mLocationInfo;

  @Bindable
  protected int mTest;

  protected RowCitySelectionV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contraint, TextView titleLocTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contraint = contraint;
    this.titleLocTv = titleLocTv;
  }

  public abstract void setIsAllowed(boolean isAllowed);

  public boolean getIsAllowed() {
    return mIsAllowed;
  }

  /**
   * The subclass accepts null here and stores the reference as given.
   */
  public abstract void setLocationInfo(LocationInfo locationinfo);

  public LocationInfo getLocationInfo() {
    return mLocationInfo;
  }

  public abstract void setTest(int Test);

  public int getTest() {
    return mTest;
  }

  @NonNull
  public static RowCitySelectionV2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static RowCitySelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from row_city_selection_v2.
    return (RowCitySelectionV2Binding)bind(component, view, R.layout.row_city_selection_v2);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowCitySelectionV2Binding)inflateInternal(inflater, R.layout.row_city_selection_v2, root, attachToRoot, component);
  }

  @NonNull
  public static RowCitySelectionV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowCitySelectionV2Binding)inflateInternal(inflater, R.layout.row_city_selection_v2, null, false, component);
  }
}
