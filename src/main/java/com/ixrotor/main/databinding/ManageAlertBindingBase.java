/*
 * Holds the views of a manage_alert_list_item row together with the alert, unit, currency,
 * language, context and adapter values that drive it. Each value has an abstract setter that a
 * subclass must implement, and a getter that returns the protected field as it stands. Instances
 * come from inflate or bind, and both are routed through ViewDataBinding with the
 * manage_alert_list_item layout id.
 */
package com.ixrotor.main.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.model.api7.Alerts;

public abstract class ManageAlertBindingBase extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineValues;

  @NonNull
  public final AppCompatSpinner spinnerFrequency;

  @NonNull
  public final SwitchCompat switchAlert;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvBaths;

  @NonNull
  public final AppCompatTextView tvBeds;

  @NonNull
  public final AppCompatTextView tvLblArea;

  @NonNull
  public final AppCompatTextView tvLblBaths;

  @NonNull
  public final AppCompatTextView tvLblBeds;

  @NonNull
  public final AppCompatTextView tvLblPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * These value fields are protected so that a subclass setter can store what it receives. Each is
   * null until something assigns it, and its getter returns it unchanged.
   */
  protected AreaUnitInfo mDefaultAreaUnit;

  protected Alerts mEmailAlert;

  protected AreaUnitInfo mSelectedAreaUnit;

  protected CurrencyInfo mSelectedCurrencyUnit;

  protected LanguageEnum mLanguage;

  /**
   * Declared with the raw ArrayAdapter type, so nothing checks its element type at compile time.
   */
  protected ArrayAdapter mSpinAdapter;

  /**
   * Stores view references only; the value fields declared above are left null by this
   * constructor.
   */
  protected ManageAlertBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineValues,
      AppCompatSpinner spinnerFrequency, SwitchCompat switchAlert, AppCompatTextView tvArea,
      AppCompatTextView tvBaths, AppCompatTextView tvBeds, AppCompatTextView tvLblArea,
      AppCompatTextView tvLblBaths, AppCompatTextView tvLblBeds, AppCompatTextView tvLblPrice,
      AppCompatTextView tvPrice, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineValues = guidelineValues;
    this.spinnerFrequency = spinnerFrequency;
    this.switchAlert = switchAlert;
    this.tvArea = tvArea;
    this.tvBaths = tvBaths;
    this.tvBeds = tvBeds;
    this.tvLblArea = tvLblArea;
    this.tvLblBaths = tvLblBaths;
    this.tvLblBeds = tvLblBeds;
    this.tvLblPrice = tvLblPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ManageAlertBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAlertBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component end here with the manage_alert_list_item id. The
    // value fields of the returned object are still null at this point.
    return ViewDataBinding.<ManageAlertBindingBase>inflateInternal(inflater, R.layout.manage_alert_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ManageAlertBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageAlertBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageAlertBindingBase>inflateInternal(inflater, R.layout.manage_alert_list_item, null, false, component);
  }

  public static ManageAlertBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageAlertBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this class, for a view from the manage_alert_list_item layout.
    return (ManageAlertBindingBase)bind(component, view, R.layout.manage_alert_list_item);
  }

  /**
   * Each abstract setter leaves storage and any rebinding to the subclass, while the matching
   * getter only reads the protected field.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Declared after its getter but initialised like any other field, to null; setContext is the
   * declared way to supply it.
   */
  protected Context mContext;

  /**
   * The default and selected area units live in two fields of the same type, so passing one for
   * the other is not caught by the compiler.
   */
  public abstract void setDefaultAreaUnit(@Nullable AreaUnitInfo defaultAreaUnit);

  @Nullable
  public AreaUnitInfo getDefaultAreaUnit() {
    return mDefaultAreaUnit;
  }

  public abstract void setEmailAlert(@Nullable Alerts emailAlert);

  @Nullable
  public Alerts getEmailAlert() {
    return mEmailAlert;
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

  public abstract void setLanguage(@Nullable LanguageEnum language);

  @Nullable
  public LanguageEnum getLanguage() {
    return mLanguage;
  }

  public abstract void setSpinAdapter(@Nullable ArrayAdapter spinAdapter);

  @Nullable
  public ArrayAdapter getSpinAdapter() {
    return mSpinAdapter;
  }
}
