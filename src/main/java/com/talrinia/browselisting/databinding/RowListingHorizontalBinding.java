/*
 * Binds the row_listing_horizontal layout. It exposes twelve typed views of a horizontal listing
 * row: address, area, bath, bed, frequency, price, type, product and last-viewed text, a thumbnail
 * image, an image card and the root constraint layout. It also has seven bindable inputs: property
 * info, currency unit and repository, area unit, area unit title, a converted area string and the
 * language. Each input has a getter that returns the stored field and an abstract setter, so a
 * concrete subclass decides how values reach the views. Instances come from inflate or bind, and
 * every route goes through ViewDataBinding helpers keyed by R.layout.row_listing_horizontal.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.repositories.CurrencyRepository;

public abstract class RowListingHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView bathTv;

  @NonNull
  public final TextView bedTv;

  @NonNull
  public final TextView frequencyTv;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final ConstraintLayout itemCardListing;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView tvLastViewed;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView typeTv;

  /**
   * The bindable fields below start null and are meant to change through the abstract setters;
   * each getter returns its field unchanged.
   */
  @Bindable
  protected AreaUnitInfo mAreaUnit;

  @Bindable
  protected String mAreaUnitTitle;

  /**
   * A ready-made string that is set independently of mAreaUnit and mAreaUnitTitle; nothing in this
   * class keeps the three consistent.
   */
  @Bindable
  protected String mConvertedArea;

  @Bindable
  protected CurrencyInfo mCurrencyUnit;

  @Bindable
  protected CurrencyRepository mCurrencyUtils;

  @Bindable
  protected LanguageEnum mLanguageEnum;

  @Bindable
  protected PropertyInfo mPropertyInfo;

  /**
   * _localFieldCount goes straight to the base class, and each view argument is stored in the
   * field of the same name.
   */
  protected RowListingHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv,
      TextView frequencyTv, CardView imageContainer, ConstraintLayout itemCardListing,
      TextView priceTv, ImageView thumbIv, TextView tvLastViewed, TextView tvProduct,
      TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.frequencyTv = frequencyTv;
    this.imageContainer = imageContainer;
    this.itemCardListing = itemCardListing;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.tvLastViewed = tvLastViewed;
    this.tvProduct = tvProduct;
    this.typeTv = typeTv;
  }

  /**
   * Abstract, so the subclass decides whether setting this value also schedules a rebind of the
   * row.
   */
  public abstract void setAreaUnit(@Nullable AreaUnitInfo areaUnit);

  @Nullable
  public AreaUnitInfo getAreaUnit() {
    return mAreaUnit;
  }

  public abstract void setAreaUnitTitle(@Nullable String areaUnitTitle);

  @Nullable
  public String getAreaUnitTitle() {
    return mAreaUnitTitle;
  }

  public abstract void setConvertedArea(@Nullable String convertedArea);

  @Nullable
  public String getConvertedArea() {
    return mConvertedArea;
  }

  public abstract void setCurrencyUnit(@Nullable CurrencyInfo currencyUnit);

  @Nullable
  public CurrencyInfo getCurrencyUnit() {
    return mCurrencyUnit;
  }

  public abstract void setCurrencyUtils(@Nullable CurrencyRepository currencyUtils);

  @Nullable
  public CurrencyRepository getCurrencyUtils() {
    return mCurrencyUtils;
  }

  public abstract void setLanguageEnum(@Nullable LanguageEnum languageEnum);

  @Nullable
  public LanguageEnum getLanguageEnum() {
    return mLanguageEnum;
  }

  public abstract void setPropertyInfo(@Nullable PropertyInfo propertyInfo);

  @Nullable
  public PropertyInfo getPropertyInfo() {
    return mPropertyInfo;
  }

  @NonNull
  public static RowListingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is discarded; the overload below receives null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowListingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding type comes back, the same
    // path the agency row binding uses.
    return ViewDataBinding.<RowListingHorizontalBinding>inflateInternal(inflater, R.layout.row_listing_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static RowListingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowListingHorizontalBinding>inflateInternal(inflater, R.layout.row_listing_horizontal, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from row_listing_horizontal instead of inflating a new one.
   */
  public static RowListingHorizontalBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowListingHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result to this binding type.
    return (RowListingHorizontalBinding)bind(component, view, R.layout.row_listing_horizontal);
  }
}
