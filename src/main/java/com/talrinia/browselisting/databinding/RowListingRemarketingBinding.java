/*
 * Declares the view handles and bindable variables of the row_listing_remarketing layout, and
 * leaves every setter abstract for a subclass to implement. The constructor receives each view
 * already resolved and stores it in a final field, so the handles never change for the life of the
 * binding. The getters read back the protected fields that the subclass setters write. The static
 * inflate and bind methods name the layout resource and pass through to ViewDataBinding; the
 * shorter forms fill in DataBindingUtil's default component.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.repositories.CurrencyRepository;

/**
 * Abstract because the setters are left to a subclass. The constructor is protected, so callers
 * get instances through the static inflate and bind methods.
 */
public abstract class RowListingRemarketingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final AppCompatTextView areaTv;

  @NonNull
  public final AppCompatTextView bathTv;

  @NonNull
  public final AppCompatTextView bedTv;

  @NonNull
  public final ImageView favouriteCb;

  @NonNull
  public final TextView frequencyTv;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView icVirtualTourBadge;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFloorplan;

  @NonNull
  public final ImageView ivTrucheck;

  @NonNull
  public final ImageView ivVideoBadge;

  @NonNull
  public final LeadsButtonViewMain leadBtns;

  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView typeTv;

  /**
   * Bindable variables: each holds the last value given to its setter, is null (mElevation is 0)
   * until then, and is returned as is by its getter.
   */
  @Bindable
  protected AreaRepository mAreaUtils;

  @Bindable
  protected String mConvertedArea;

  @Bindable
  protected CurrencyInfo mCurrencyUnit;

  @Bindable
  protected CurrencyRepository mCurrencyUtils;

  @Bindable
  protected float mElevation;

  @Bindable
  protected PropertyInfo mPropertyInfo;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The views arrive already resolved and are kept in final fields for the binding's whole life.
   */
  protected RowListingRemarketingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, AppCompatTextView areaTv, AppCompatTextView bathTv,
      AppCompatTextView bedTv, ImageView favouriteCb, TextView frequencyTv, Guideline guideline3,
      ImageView icVirtualTourBadge, CardView imgContainer, CardView itemCardListing,
      ImageView ivChecked, ImageView ivFloorplan, ImageView ivTrucheck, ImageView ivVideoBadge,
      LeadsButtonViewMain leadBtns, LinearLayout llLeadButtons, TextView priceTv, ImageView thumbIv,
      TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.favouriteCb = favouriteCb;
    this.frequencyTv = frequencyTv;
    this.guideline3 = guideline3;
    this.icVirtualTourBadge = icVirtualTourBadge;
    this.imgContainer = imgContainer;
    this.itemCardListing = itemCardListing;
    this.ivChecked = ivChecked;
    this.ivFloorplan = ivFloorplan;
    this.ivTrucheck = ivTrucheck;
    this.ivVideoBadge = ivVideoBadge;
    this.leadBtns = leadBtns;
    this.llLeadButtons = llLeadButtons;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.typeTv = typeTv;
  }

  /**
   * Implementations decide whether a new value is stored, flagged dirty and rebound; the getters
   * below only read back the stored field.
   */
  public abstract void setAreaUtils(@Nullable AreaRepository areaUtils);

  public abstract void setConvertedArea(@Nullable String convertedArea);

  public abstract void setCurrencyUnit(@Nullable CurrencyInfo currencyUnit);

  public abstract void setCurrencyUtils(@Nullable CurrencyRepository currencyUtils);

  public abstract void setElevation(float elevation);

  public abstract void setPropertyInfo(@Nullable PropertyInfo propertyInfo);

  @Nullable
  public AreaRepository getAreaUtils() {
    return mAreaUtils;
  }

  @Nullable
  public String getConvertedArea() {
    return mConvertedArea;
  }

  @Nullable
  public CurrencyInfo getCurrencyUnit() {
    return mCurrencyUnit;
  }

  @Nullable
  public CurrencyRepository getCurrencyUtils() {
    return mCurrencyUtils;
  }

  public float getElevation() {
    return mElevation;
  }

  @Nullable
  public PropertyInfo getPropertyInfo() {
    return mPropertyInfo;
  }

  @NonNull
  public static RowListingRemarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowListingRemarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is returned detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowListingRemarketingBinding bind(@NonNull View view) {
    // The view must be the root of a row_listing_remarketing layout; unlike inflate, this method
    // declares no non-null result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListingRemarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<RowListingRemarketingBinding>inflateInternal(inflater, R.layout.row_listing_remarketing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowListingRemarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowListingRemarketingBinding>inflateInternal(inflater, R.layout.row_listing_remarketing, null, false, component);
  }

  @Deprecated
  public static RowListingRemarketingBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, which is cast here to this type.
    return (RowListingRemarketingBinding)bind(component, view, R.layout.row_listing_remarketing);
  }
}
