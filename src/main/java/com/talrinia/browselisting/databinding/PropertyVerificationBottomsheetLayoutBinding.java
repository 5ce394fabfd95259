package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the property_verification_bottomsheet_layout layout.
 */
public abstract class PropertyVerificationBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvTruCheckInfo;

  @Nullable
  protected java.lang.Boolean mIsVerified;

  protected PropertyVerificationBottomsheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvTruCheckInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTruCheckInfo = tvTruCheckInfo;
  }

  public abstract void setIsVerified(@Nullable java.lang.Boolean isVerified);

  @Nullable
  public java.lang.Boolean getIsVerified() {
    return mIsVerified;
  }

  @NonNull
  public static PropertyVerificationBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyVerificationBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyVerificationBottomsheetLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_verification_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyVerificationBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyVerificationBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PropertyVerificationBottomsheetLayoutBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_verification_bottomsheet_layout, null, false, component);
  }

  public static PropertyVerificationBottomsheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyVerificationBottomsheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyVerificationBottomsheetLayoutBinding) bind(component, view, com.talrinia.browselisting.R.layout.property_verification_bottomsheet_layout);
  }
}
