package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_payment_breakdown layout.
 */
public abstract class BottomSheetPaymentBreakdownBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clResaleBreakdown;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupAmountPaid;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupDownPayment;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupDuringConstruction;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupOnHandover;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupPostHandover;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupPremiumCharged;

  @NonNull
  public final android.widget.TextView tvAmountPaid;

  @NonNull
  public final android.widget.TextView tvDownPaymentPercentage;

  @NonNull
  public final android.widget.TextView tvDuringConstructionPercentage;

  @NonNull
  public final android.widget.TextView tvHandoverPercentage;

  @NonNull
  public final android.widget.TextView tvOgPrice;

  @NonNull
  public final android.widget.TextView tvPostHandoverPercentage;

  @NonNull
  public final android.widget.TextView tvPremiumCharged;

  protected BottomSheetPaymentBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clResaleBreakdown,
      androidx.constraintlayout.widget.Group groupAmountPaid,
      androidx.constraintlayout.widget.Group groupDownPayment,
      androidx.constraintlayout.widget.Group groupDuringConstruction,
      androidx.constraintlayout.widget.Group groupOnHandover,
      androidx.constraintlayout.widget.Group groupPostHandover,
      androidx.constraintlayout.widget.Group groupPremiumCharged,
      android.widget.TextView tvAmountPaid,
      android.widget.TextView tvDownPaymentPercentage,
      android.widget.TextView tvDuringConstructionPercentage,
      android.widget.TextView tvHandoverPercentage,
      android.widget.TextView tvOgPrice,
      android.widget.TextView tvPostHandoverPercentage,
      android.widget.TextView tvPremiumCharged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clResaleBreakdown = clResaleBreakdown;
    this.groupAmountPaid = groupAmountPaid;
    this.groupDownPayment = groupDownPayment;
    this.groupDuringConstruction = groupDuringConstruction;
    this.groupOnHandover = groupOnHandover;
    this.groupPostHandover = groupPostHandover;
    this.groupPremiumCharged = groupPremiumCharged;
    this.tvAmountPaid = tvAmountPaid;
    this.tvDownPaymentPercentage = tvDownPaymentPercentage;
    this.tvDuringConstructionPercentage = tvDuringConstructionPercentage;
    this.tvHandoverPercentage = tvHandoverPercentage;
    this.tvOgPrice = tvOgPrice;
    this.tvPostHandoverPercentage = tvPostHandoverPercentage;
    this.tvPremiumCharged = tvPremiumCharged;
  }

  @NonNull
  public static BottomSheetPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentBreakdownBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.bottom_sheet_payment_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPaymentBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPaymentBreakdownBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.bottom_sheet_payment_breakdown, null, false, component);
  }

  public static BottomSheetPaymentBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPaymentBreakdownBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetPaymentBreakdownBinding) bind(component, view, com.talrinia.browselisting.R.layout.bottom_sheet_payment_breakdown);
  }
}
