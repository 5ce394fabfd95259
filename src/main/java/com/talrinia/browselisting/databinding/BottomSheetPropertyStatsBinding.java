package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_property_stats layout.
 */
public abstract class BottomSheetPropertyStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCallsLeads;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivEmailLeads;

  @NonNull
  public final android.widget.ImageView ivSmsLeads;

  @NonNull
  public final android.widget.ImageView ivWhatsappLeads;

  @Nullable
  protected java.lang.Boolean mIsPrimaryLocaleEnabled;

  @Nullable
  protected java.lang.Boolean mIsWhatsAppEnabled;

  @Nullable
  protected com.talrinia.common.model.api6.PropertyStats mPropertyStats;

  protected BottomSheetPropertyStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCallsLeads,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivEmailLeads,
      android.widget.ImageView ivSmsLeads,
      android.widget.ImageView ivWhatsappLeads) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallsLeads = ivCallsLeads;
    this.ivClose = ivClose;
    this.ivEmailLeads = ivEmailLeads;
    this.ivSmsLeads = ivSmsLeads;
    this.ivWhatsappLeads = ivWhatsappLeads;
  }

  public abstract void setIsPrimaryLocaleEnabled(@Nullable java.lang.Boolean isPrimaryLocaleEnabled);

  @Nullable
  public java.lang.Boolean getIsPrimaryLocaleEnabled() {
    return mIsPrimaryLocaleEnabled;
  }

  public abstract void setIsWhatsAppEnabled(@Nullable java.lang.Boolean isWhatsAppEnabled);

  @Nullable
  public java.lang.Boolean getIsWhatsAppEnabled() {
    return mIsWhatsAppEnabled;
  }

  public abstract void setPropertyStats(@Nullable com.talrinia.common.model.api6.PropertyStats propertyStats);

  @Nullable
  public com.talrinia.common.model.api6.PropertyStats getPropertyStats() {
    return mPropertyStats;
  }

  @NonNull
  public static BottomSheetPropertyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPropertyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPropertyStatsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.bottom_sheet_property_stats, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPropertyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPropertyStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPropertyStatsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.bottom_sheet_property_stats, null, false, component);
  }

  public static BottomSheetPropertyStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPropertyStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPropertyStatsBinding) bind(component, view, com.talrinia.browselisting.R.layout.bottom_sheet_property_stats);
  }
}
