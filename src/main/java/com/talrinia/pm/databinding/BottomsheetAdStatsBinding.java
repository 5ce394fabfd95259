package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottomsheet_ad_stats layout.
 */
public abstract class BottomsheetAdStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomsheetHeader;

  @NonNull
  public final android.view.View div;

  @NonNull
  public final androidx.constraintlayout.widget.Group grp;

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

  @NonNull
  public final android.widget.LinearLayout leadStats;

  @NonNull
  public final android.widget.TextView tvEmailLeads;

  @NonNull
  public final android.widget.TextView tvPhoneLeads;

  @NonNull
  public final android.widget.TextView tvSmsLeads;

  @NonNull
  public final android.widget.TextView tvWhatsAppLeads;

  @NonNull
  public final android.widget.TextView txtHeadPropertySec;

  @Nullable
  protected java.lang.Boolean mIsPrimaryLocaleEnabled;

  @Nullable
  protected java.lang.Boolean mIsWhatsAppEnabled;

  @Nullable
  protected com.talrinia.common.model.api6.PropertyStats mPropertyStats;

  protected BottomsheetAdStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomsheetHeader,
      android.view.View div,
      androidx.constraintlayout.widget.Group grp,
      android.widget.ImageView ivCallsLeads,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivEmailLeads,
      android.widget.ImageView ivSmsLeads,
      android.widget.ImageView ivWhatsappLeads,
      android.widget.LinearLayout leadStats,
      android.widget.TextView tvEmailLeads,
      android.widget.TextView tvPhoneLeads,
      android.widget.TextView tvSmsLeads,
      android.widget.TextView tvWhatsAppLeads,
      android.widget.TextView txtHeadPropertySec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetHeader = bottomsheetHeader;
    this.div = div;
    this.grp = grp;
    this.ivCallsLeads = ivCallsLeads;
    this.ivClose = ivClose;
    this.ivEmailLeads = ivEmailLeads;
    this.ivSmsLeads = ivSmsLeads;
    this.ivWhatsappLeads = ivWhatsappLeads;
    this.leadStats = leadStats;
    this.tvEmailLeads = tvEmailLeads;
    this.tvPhoneLeads = tvPhoneLeads;
    this.tvSmsLeads = tvSmsLeads;
    this.tvWhatsAppLeads = tvWhatsAppLeads;
    this.txtHeadPropertySec = txtHeadPropertySec;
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
  public static BottomsheetAdStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetAdStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetAdStatsBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottomsheet_ad_stats, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetAdStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetAdStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetAdStatsBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottomsheet_ad_stats, null, false, component);
  }

  public static BottomsheetAdStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetAdStatsBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetAdStatsBinding) bind(component, view, com.talrinia.pm.R.layout.bottomsheet_ad_stats);
  }
}
