/*
 * Gives typed access to the row_similar_properties layout: thirteen public views plus four
 * bindable inputs, a CurrencyRepository, an AreaRepository, an AppInitializer and a PropertyInfo.
 * The views are fixed in the constructor. The inputs are protected fields; their getters read them
 * directly and their setters are abstract, leaving storage and view updates to a concrete
 * subclass. Static factories inflate the layout or bind an inflated view, and the non-deprecated
 * ones delegate with a null component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.managers.AppInitializer;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;

public abstract class RowSimilarPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView bathTv;

  @NonNull
  public final TextView bedTv;

  @NonNull
  public final TextView currencyUnitTv;

  @NonNull
  public final ImageView favouriteCb;

  @NonNull
  public final TextView frequencyTv;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView imageCountTv;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView typeTv;

  @Bindable
  protected CurrencyRepository mCurrencyUtils;

  @Bindable
  protected AreaRepository mAreaUtils;

  @Bindable
  protected AppInitializer mAppManager;

  /**
   * PropertyInfo is the one model-type input. The other three are repository and manager objects.
   */
  @Bindable
  protected PropertyInfo mPropertyInfo;

  /**
   * Views arrive in alphabetical order of field name and go to the fields with the same names.
   * Nine are TextViews and two are ImageViews, so a reordered call would compile but bind the
   * wrong views.
   */
  protected RowSimilarPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv,
      TextView currencyUnitTv, ImageView favouriteCb, TextView frequencyTv, Guideline guideline3,
      TextView imageCountTv, CardView itemCardListing, TextView priceTv, ImageView thumbIv,
      TextView typeTv) {
    // _localFieldCount is forwarded unchanged for the superclass's observed-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.currencyUnitTv = currencyUnitTv;
    this.favouriteCb = favouriteCb;
    this.frequencyTv = frequencyTv;
    this.guideline3 = guideline3;
    this.imageCountTv = imageCountTv;
    this.itemCardListing = itemCardListing;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.typeTv = typeTv;
  }

  /**
   * Null is allowed by the annotation. getCurrencyUtils returns whatever the subclass stored, with
   * no fallback.
   */
  public abstract void setCurrencyUtils(@Nullable CurrencyRepository currencyUtils);

  @Nullable
  public CurrencyRepository getCurrencyUtils() {
    return mCurrencyUtils;
  }

  public abstract void setAreaUtils(@Nullable AreaRepository areaUtils);

  @Nullable
  public AreaRepository getAreaUtils() {
    return mAreaUtils;
  }

  public abstract void setAppManager(@Nullable AppInitializer appManager);

  @Nullable
  public AppInitializer getAppManager() {
    return mAppManager;
  }

  /**
   * The same pattern applies to all four inputs: an abstract setter paired with a concrete getter
   * over the protected field.
   */
  public abstract void setPropertyInfo(@Nullable PropertyInfo propertyInfo);

  @Nullable
  public PropertyInfo getPropertyInfo() {
    return mPropertyInfo;
  }

  @NonNull
  public static RowSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The call (inflater, null) matches only the two-argument Object overload, so it inflates with
    // no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_similar_properties and returns the binding typed to this class.
    return ViewDataBinding.<RowSimilarPropertiesBinding>inflateInternal(inflater, R.layout.row_similar_properties, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSimilarPropertiesBinding>inflateInternal(inflater, R.layout.row_similar_properties, null, false, component);
  }

  public static RowSimilarPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowSimilarPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a RowSimilarPropertiesBinding.
    return (RowSimilarPropertiesBinding)bind(component, view, R.layout.row_similar_properties);
  }
}
