/*
 * Declares the typed holder for the packages fragment layout. Its views and the bindings of its
 * two included layouts are public final fields, filled once by the constructor. The static inflate
 * and bind methods all end in the library's inflateInternal or bind call for fragment_packages,
 * and the library maps that id to the concrete subclass that supplies these references.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;
import com.talrinia.pm.dashboard.adapter.view_holders.CreditStatsView;

public abstract class FragmentPackagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CreditStatsView creditStatsView;

  @NonNull
  public final LinearLayout creditStatsViewLyt;

  /**
   * errorLayout and llErrorContainer are bindings of included layouts, not views, so their views
   * are reached through their own fields or getRoot.
   */
  @NonNull
  public final LayoutErrorAdManagementBinding errorLayout;

  @NonNull
  public final ItemRowBinding llErrorContainer;

  @NonNull
  public final View optionBlockerView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOneYear;

  @NonNull
  public final RadioButton rbSixMonths;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final LinearLayout shimmerView;

  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final TextView tvPackageDuration;

  @NonNull
  public final TextView upgradePackageTxt;

  /**
   * Stores each reference as passed. _localFieldCount is the number of observable fields the
   * subclass tracks, and the subclass passes 2, one for each included binding.
   */
  protected FragmentPackagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, CreditStatsView creditStatsView, LinearLayout creditStatsViewLyt,
      LayoutErrorAdManagementBinding errorLayout, ItemRowBinding llErrorContainer,
      View optionBlockerView, RadioGroup radioGroup, RadioButton rbOneYear, RadioButton rbSixMonths,
      RecyclerView rvPackages, LinearLayout shimmerView, CoordinatorLayout snackbar,
      TextView tvPackageDuration, TextView upgradePackageTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.creditStatsView = creditStatsView;
    this.creditStatsViewLyt = creditStatsViewLyt;
    this.errorLayout = errorLayout;
    this.llErrorContainer = llErrorContainer;
    this.optionBlockerView = optionBlockerView;
    this.radioGroup = radioGroup;
    this.rbOneYear = rbOneYear;
    this.rbSixMonths = rbSixMonths;
    this.rvPackages = rvPackages;
    this.shimmerView = shimmerView;
    this.snackbar = snackbar;
    this.tvPackageDuration = tvPackageDuration;
    this.upgradePackageTxt = upgradePackageTxt;
  }

  /**
   * With attachToParent true the root is added to parent. With false, parent only supplies layout
   * parameters for the root.
   */
  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects fragment_packages, and component is handed to the new binding
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_packages, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the root gets no container layout parameters and is left detached for
   * the caller to add.
   */
  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_packages, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_packages instead of inflating, so the view
   * passed must be that layout's root.
   */
  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentPackagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the library selects the binding class from this layout id.
    return (FragmentPackagesBinding)bind(component, view, R.layout.fragment_packages);
  }
}
