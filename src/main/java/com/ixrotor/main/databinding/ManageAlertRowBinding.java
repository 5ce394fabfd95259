/*
 * Wraps the views of the row_manage_alert layout: title and detail containers, price, area, bed
 * and bath text pairs, and two AppCompat text views. It also holds six bindable inputs: an alert
 * record, a Context, a language enum, default and selected area units, and a selected currency.
 * Instances come only from the static inflate and bind methods, which pass the layout id to the
 * base class. The abstract setters are implemented by the subclass the base class creates; each
 * getter returns the field that setter last wrote, or null before the first call.
 */
package com.ixrotor.main.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api7.Alerts;

public abstract class ManageAlertRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAlertsLayout;

  @NonNull
  public final LinearLayout llDetailView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTitleView;

  /**
   * Each value view has a matching Key view declared next to it, for example tvArea and tvAreaKey;
   * they are separate TextViews and are updated independently.
   */
  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaKey;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so AppCompat-specific methods
   * are available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView tvArrowIcon;

  @NonNull
  public final TextView tvBaths;

  @NonNull
  public final TextView tvBathsKey;

  @NonNull
  public final TextView tvBeds;

  @NonNull
  public final TextView tvBedsKey;

  @NonNull
  public final AppCompatTextView tvDeleteIcon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceKey;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Alerts mAlertDetail;

  @Bindable
  protected Context mContext;

  /**
   * A default and a selected area unit are held side by side as independent inputs; this class
   * derives neither from the other.
   */
  @Bindable
  protected AreaUnitInfo mDefaultAreaUnit;

  @Bindable
  protected LanguageEnum mLanguage;

  @Bindable
  protected AreaUnitInfo mSelectedAreaUnit;

  @Bindable
  protected CurrencyInfo mSelectedCurrencyUnit;

  protected ManageAlertRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAlertsLayout, LinearLayout llDetailView, LinearLayout llParent,
      LinearLayout llTitleView, TextView tvArea, TextView tvAreaKey, AppCompatTextView tvArrowIcon,
      TextView tvBaths, TextView tvBathsKey, TextView tvBeds, TextView tvBedsKey,
      AppCompatTextView tvDeleteIcon, TextView tvPrice, TextView tvPriceKey, TextView tvTitle) {
    // The base class call comes first, as Java requires. The count it receives sizes its table of
    // observed fields, and the fifteen views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAlertsLayout = llAlertsLayout;
    this.llDetailView = llDetailView;
    this.llParent = llParent;
    this.llTitleView = llTitleView;
    this.tvArea = tvArea;
    this.tvAreaKey = tvAreaKey;
    this.tvArrowIcon = tvArrowIcon;
    this.tvBaths = tvBaths;
    this.tvBathsKey = tvBathsKey;
    this.tvBeds = tvBeds;
    this.tvBedsKey = tvBedsKey;
    this.tvDeleteIcon = tvDeleteIcon;
    this.tvPrice = tvPrice;
    this.tvPriceKey = tvPriceKey;
    this.tvTitle = tvTitle;
  }

  public abstract void setAlertDetail(@Nullable Alerts alertDetail);

  @Nullable
  public Alerts getAlertDetail() {
    return mAlertDetail;
  }

  /**
   * Abstract like the other setters; getContext returns whatever the implementation last wrote to
   * mContext, including null.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setDefaultAreaUnit(@Nullable AreaUnitInfo defaultAreaUnit);

  @Nullable
  public AreaUnitInfo getDefaultAreaUnit() {
    return mDefaultAreaUnit;
  }

  public abstract void setLanguage(@Nullable LanguageEnum language);

  @Nullable
  public LanguageEnum getLanguage() {
    return mLanguage;
  }

  public abstract void setSelectedAreaUnit(@Nullable AreaUnitInfo selectedAreaUnit);

  @Nullable
  public AreaUnitInfo getSelectedAreaUnit() {
    return mSelectedAreaUnit;
  }

  public abstract void setSelectedCurrencyUnit(@Nullable CurrencyInfo selectedCurrencyUnit);

  @Nullable
  public CurrencyInfo getSelectedCurrencyUnit() {
    return mSelectedCurrencyUnit;
  }

  @NonNull
  public static ManageAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ManageAlertRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ManageAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageAlertRowBinding>inflateInternal(inflater, R.layout.row_manage_alert, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ManageAlertRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageAlertRowBinding>inflateInternal(inflater, R.layout.row_manage_alert, null, false, component);
  }

  /**
   * The view is expected to be the root of a row_manage_alert hierarchy, since the two-argument
   * overload casts the base class's result to this type.
   */
  public static ManageAlertRowBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ManageAlertRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageAlertRowBinding)bind(component, view, R.layout.row_manage_alert);
  }
}
