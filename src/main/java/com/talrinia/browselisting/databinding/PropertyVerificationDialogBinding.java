package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the property_verification_dialog layout.
 */
public abstract class PropertyVerificationDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTruCheckInfo;

  @Nullable
  protected java.lang.Boolean mIsVerified;

  protected PropertyVerificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvTruCheckInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTruCheckInfo = tvTruCheckInfo;
  }

  public abstract void setIsVerified(@Nullable java.lang.Boolean isVerified);

  @Nullable
  public java.lang.Boolean getIsVerified() {
    return mIsVerified;
  }

  @NonNull
  public static PropertyVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyVerificationDialogBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_verification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyVerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PropertyVerificationDialogBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_verification_dialog, null, false, component);
  }

  public static PropertyVerificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyVerificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyVerificationDialogBinding) bind(component, view, com.talrinia.browselisting.R.layout.property_verification_dialog);
  }
}
