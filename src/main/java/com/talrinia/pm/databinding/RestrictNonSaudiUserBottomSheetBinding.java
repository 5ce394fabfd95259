package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the restrict_non_saudi_user_bottom_sheet layout.
 */
public abstract class RestrictNonSaudiUserBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTvDescription;

  protected RestrictNonSaudiUserBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvTvDescription = tvTvDescription;
  }

  @NonNull
  public static RestrictNonSaudiUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestrictNonSaudiUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestrictNonSaudiUserBottomSheetBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.restrict_non_saudi_user_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RestrictNonSaudiUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestrictNonSaudiUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RestrictNonSaudiUserBottomSheetBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.restrict_non_saudi_user_bottom_sheet, null, false, component);
  }

  public static RestrictNonSaudiUserBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestrictNonSaudiUserBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (RestrictNonSaudiUserBottomSheetBinding) bind(component, view, com.talrinia.pm.R.layout.restrict_non_saudi_user_bottom_sheet);
  }
}
