/*
 * Holds final references to twelve views of the fragment_custom_package layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The short
 * factory overloads fill in DataBindingUtil's default component and pass the work to the
 * deprecated overloads that take an explicit component. Those overloads use
 * R.layout.fragment_custom_package to create or look up the concrete binding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class FragmentCustomPackageBinding extends ViewDataBinding {
  @NonNull
  public final View dividerMonths;

  @NonNull
  public final AppCompatEditText etCredits;

  @NonNull
  public final AppCompatEditText etMonthInput;

  @NonNull
  public final LinearLayout layoutCreditInput;

  @NonNull
  public final LinearLayout layoutMonthInput;

  @NonNull
  public final LinearLayout lytTotalCredits;

  @NonNull
  public final TextView tvCreditsExpiryInfo;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final AppCompatTextView tvProceedPayment;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCredits;

  @NonNull
  public final TextView tvUnlockProfile;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks, and it is passed
   * straight to ViewDataBinding. The view arguments are stored as given, with no null check, so
   * their order must match the subclass's super call exactly.
   */
  protected FragmentCustomPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerMonths, AppCompatEditText etCredits, AppCompatEditText etMonthInput,
      LinearLayout layoutCreditInput, LinearLayout layoutMonthInput, LinearLayout lytTotalCredits,
      TextView tvCreditsExpiryInfo, TextView tvNetAmount, AppCompatTextView tvProceedPayment,
      TextView tvTotalAmount, TextView tvTotalCredits, TextView tvUnlockProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerMonths = dividerMonths;
    this.etCredits = etCredits;
    this.etMonthInput = etMonthInput;
    this.layoutCreditInput = layoutCreditInput;
    this.layoutMonthInput = layoutMonthInput;
    this.lytTotalCredits = lytTotalCredits;
    this.tvCreditsExpiryInfo = tvCreditsExpiryInfo;
    this.tvNetAmount = tvNetAmount;
    this.tvProceedPayment = tvProceedPayment;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCredits = tvTotalCredits;
    this.tvUnlockProfile = tvUnlockProfile;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. Either way, the binding for the
   * new tree is returned.
   */
  public static FragmentCustomPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCustomPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCustomPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the custom-package layout into the optional parent and returns the
    // binding created for it, typed through the generic parameter.
    return ViewDataBinding.<FragmentCustomPackageBinding>inflateInternal(inflater, R.layout.fragment_custom_package, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCustomPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the tree is inflated standalone;
    // LayoutInflater then ignores the layout params set on the root view.
    return ViewDataBinding.<FragmentCustomPackageBinding>inflateInternal(inflater, R.layout.fragment_custom_package, null, false, component);
  }

  @Deprecated
  public static FragmentCustomPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through ViewDataBinding.bind with this layout id, and the cast assumes the
    // view was inflated from fragment_custom_package.
    return (FragmentCustomPackageBinding)bind(component, view, R.layout.fragment_custom_package);
  }
}
