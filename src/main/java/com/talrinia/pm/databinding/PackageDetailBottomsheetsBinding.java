/*
 * Holds typed references to the views of a package-detail bottom sheet: header handle, title and
 * divider, a package type image with name, duration and credits-per-month text, and a dates block
 * with icon, container and text groups for next credit disbursement, package end date and top-ups
 * purchased. The fields are final, filled once by the protected constructor from views the
 * subclass resolves. The static inflate and bind overloads all target
 * R.layout.package_detail_bottomsheets, passing a null component when none is supplied.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class PackageDetailBottomsheetsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout datesLyt;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView icIconNextCreditDisbursement;

  @NonNull
  public final ImageView icIconPackageEndDate;

  @NonNull
  public final ImageView icIconTopUpsPurchased;

  /**
   * ivPackageType, tvPackageName and tvPackageDuration use AppCompat widget types while the other
   * text views are plain TextViews; a change to any of these types must be mirrored in the casts
   * of the Impl.
   */
  @NonNull
  public final AppCompatImageView ivPackageType;

  /**
   * Each lyt container pairs with the ic_icon image and tv text of the same suffix, one group per
   * date row; the Impl gives each group consecutive slots, for example 10, 11 and 12 for next
   * credit disbursement.
   */
  @NonNull
  public final LinearLayout lytNextCreditDisbursement;

  @NonNull
  public final LinearLayout lytPackageEndDate;

  @NonNull
  public final LinearLayout lytTopUpsPurchased;

  /**
   * The sheet's root ConstraintLayout, which the Impl takes from slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView tvCreditsPerMonth;

  @NonNull
  public final TextView tvNextCreditDisbursement;

  @NonNull
  public final AppCompatTextView tvPackageDuration;

  @NonNull
  public final TextView tvPackageEndDate;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopUpsPurchased;

  /**
   * Parameters are in alphabetical field order; the Impl maps slots onto it, passing slot 9
   * (datesLyt) first and slot 0 (rootLayout) eleventh.
   */
  protected PackageDetailBottomsheetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout datesLyt, View divider, ImageView handle,
      ImageView icIconNextCreditDisbursement, ImageView icIconPackageEndDate,
      ImageView icIconTopUpsPurchased, AppCompatImageView ivPackageType,
      LinearLayout lytNextCreditDisbursement, LinearLayout lytPackageEndDate,
      LinearLayout lytTopUpsPurchased, ConstraintLayout rootLayout, TextView textView38,
      TextView tvCreditsPerMonth, TextView tvNextCreditDisbursement,
      AppCompatTextView tvPackageDuration, TextView tvPackageEndDate,
      AppCompatTextView tvPackageName, TextView tvTitle, TextView tvTopUpsPurchased) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datesLyt = datesLyt;
    this.divider = divider;
    this.handle = handle;
    this.icIconNextCreditDisbursement = icIconNextCreditDisbursement;
    this.icIconPackageEndDate = icIconPackageEndDate;
    this.icIconTopUpsPurchased = icIconTopUpsPurchased;
    this.ivPackageType = ivPackageType;
    this.lytNextCreditDisbursement = lytNextCreditDisbursement;
    this.lytPackageEndDate = lytPackageEndDate;
    this.lytTopUpsPurchased = lytTopUpsPurchased;
    this.rootLayout = rootLayout;
    this.textView38 = textView38;
    this.tvCreditsPerMonth = tvCreditsPerMonth;
    this.tvNextCreditDisbursement = tvNextCreditDisbursement;
    this.tvPackageDuration = tvPackageDuration;
    this.tvPackageEndDate = tvPackageEndDate;
    this.tvPackageName = tvPackageName;
    this.tvTitle = tvTitle;
    this.tvTopUpsPurchased = tvTopUpsPurchased;
  }

  /**
   * Delegates with a null component; with attachToRoot true the sheet is added to root, otherwise
   * root only provides layout params.
   */
  @NonNull
  public static PackageDetailBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PackageDetailBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PackageDetailBottomsheetsBinding>inflateInternal(inflater, R.layout.package_detail_bottomsheets, root, attachToRoot, component);
  }

  @NonNull
  public static PackageDetailBottomsheetsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PackageDetailBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PackageDetailBottomsheetsBinding>inflateInternal(inflater, R.layout.package_detail_bottomsheets, null, false, component);
  }

  /**
   * Expects the root of an inflated package_detail_bottomsheets layout and casts the result to
   * this type.
   */
  public static PackageDetailBottomsheetsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PackageDetailBottomsheetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PackageDetailBottomsheetsBinding)bind(component, view, R.layout.package_detail_bottomsheets);
  }
}
