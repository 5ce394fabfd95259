package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the apply_product_btm_sheet_layout layout.
 */
public abstract class ApplyProductBtmSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApplyConfirm;

  @NonNull
  public final android.widget.LinearLayout llErrorView;

  @NonNull
  public final android.widget.LinearLayout lytTimeAndCommentInputForm;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvApplyProduct;

  @NonNull
  public final android.widget.TextView tvAvailable;

  protected ApplyProductBtmSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApplyConfirm,
      android.widget.LinearLayout llErrorView,
      android.widget.LinearLayout lytTimeAndCommentInputForm,
      android.widget.TextView tvAmount,
      android.widget.TextView tvApplyProduct,
      android.widget.TextView tvAvailable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyConfirm = btnApplyConfirm;
    this.llErrorView = llErrorView;
    this.lytTimeAndCommentInputForm = lytTimeAndCommentInputForm;
    this.tvAmount = tvAmount;
    this.tvApplyProduct = tvApplyProduct;
    this.tvAvailable = tvAvailable;
  }

  @NonNull
  public static ApplyProductBtmSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyProductBtmSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ApplyProductBtmSheetLayoutBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.apply_product_btm_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ApplyProductBtmSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplyProductBtmSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ApplyProductBtmSheetLayoutBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.apply_product_btm_sheet_layout, null, false, component);
  }

  public static ApplyProductBtmSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplyProductBtmSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ApplyProductBtmSheetLayoutBinding) bind(component, view, com.talrinia.pm.R.layout.apply_product_btm_sheet_layout);
  }
}
