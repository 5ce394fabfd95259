/*
 * Exposes the row_popular_city_selection layout's root ConstraintLayout, a thumbnail ImageView and
 * a title text view, with bindable isAllowed, LocationInfo and test properties. It follows the
 * same pattern as the city row bindings: protected fields read through getters and abstract
 * setters for a concrete subclass to implement. Its static factories inflate or bind this layout
 * id through ViewDataBinding and cast the result.
 */
package com.talrinia.locations.databinding;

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

import com.talrinia.common.model.LocationInfo;
import com.talrinia.locations.R;

public abstract class RowPopularCitySelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contraint;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView titleLocTv;

  @Bindable
  protected boolean mIsAllowed;

  @Bindable
  protected LocationInfo mLocationInfo;

  @Bindable
  protected int mTest;

  /**
   * Views arrive already found, in the order root, thumbnail, title.
   */
  protected RowPopularCitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contraint, ImageView ivThumb, TextView titleLocTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contraint = contraint;
    this.ivThumb = ivThumb;
    this.titleLocTv = titleLocTv;
  }

  /**
   * The subclass decides whether setting this refreshes any view.
   */
  public abstract void setIsAllowed(boolean isAllowed);

  public boolean getIsAllowed() {
    return mIsAllowed;
  }

  public abstract void setLocationInfo(LocationInfo locationinfo);

  public LocationInfo getLocationInfo() {
    return mLocationInfo;
  }

  public abstract void setTest(int Test);

  public int getTest() {
    return mTest;
  }

  /**
   * For a view already inflated from this layout; forwards with a null component.
   */
  @NonNull
  public static RowPopularCitySelectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static RowPopularCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static RowPopularCitySelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from row_popular_city_selection.
    return (RowPopularCitySelectionBinding)bind(component, view, R.layout.row_popular_city_selection);
  }

  @Deprecated
  @NonNull
  public static RowPopularCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowPopularCitySelectionBinding)inflateInternal(inflater, R.layout.row_popular_city_selection, root, attachToRoot, component);
  }

  @NonNull
  public static RowPopularCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowPopularCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowPopularCitySelectionBinding)inflateInternal(inflater, R.layout.row_popular_city_selection, null, false, component);
  }
}
