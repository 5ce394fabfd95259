package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the auto_renew_intimation_layout layout.
 */
public abstract class AutoRenewIntimationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnApplyCancel;

  @NonNull
  public final android.widget.Button btnApplyConfirm;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvTvDescription;

  protected AutoRenewIntimationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnApplyCancel,
      android.widget.Button btnApplyConfirm,
      android.widget.TextView tvTitle,
      android.widget.TextView tvTvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyCancel = btnApplyCancel;
    this.btnApplyConfirm = btnApplyConfirm;
    this.tvTitle = tvTitle;
    this.tvTvDescription = tvTvDescription;
  }

  @NonNull
  public static AutoRenewIntimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRenewIntimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AutoRenewIntimationLayoutBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.auto_renew_intimation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AutoRenewIntimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AutoRenewIntimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AutoRenewIntimationLayoutBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.auto_renew_intimation_layout, null, false, component);
  }

  public static AutoRenewIntimationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AutoRenewIntimationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AutoRenewIntimationLayoutBinding) bind(component, view, com.talrinia.pm.R.layout.auto_renew_intimation_layout);
  }
}
