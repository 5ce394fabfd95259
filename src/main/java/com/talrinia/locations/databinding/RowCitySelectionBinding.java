/*
 * Exposes the row_city_selection layout's root ConstraintLayout and its title text view, together
 * with three bindable properties: an isAllowed flag, a LocationInfo and an int named test. Each
 * property has a protected field read by a plain getter and an abstract setter that the concrete
 * subclass implements, and any view refresh is triggered in that setter. The static factories
 * resolve through ViewDataBinding with this layout's id and cast the result.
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

public abstract class RowCitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final TextView titleLocTv;

  /**
   * Read by the subclass's executeBindings to pick the title text colour.
   */
  @Bindable
  protected boolean mIsAllowed;

  /**
   * May be null, since the subclass's setter accepts null.
   */
  @Bindable
  protected LocationInfo mLocationInfo;

  @Bindable
  protected int mTest;

  protected RowCitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The subclass stores the reference as given, without refreshing any view.
   */
  public abstract void setLocationInfo(LocationInfo locationinfo);

  public LocationInfo getLocationInfo() {
    return mLocationInfo;
  }

  /**
   * The subclass stores the value without refreshing any view.
   */
  public abstract void setTest(int Test);

  public int getTest() {
    return mTest;
  }

  @NonNull
  public static RowCitySelectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static RowCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from row_city_selection.
    return (RowCitySelectionBinding)bind(component, view, R.layout.row_city_selection);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowCitySelectionBinding)inflateInternal(inflater, R.layout.row_city_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RowCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowCitySelectionBinding)inflateInternal(inflater, R.layout.row_city_selection, null, false, component);
  }
}
