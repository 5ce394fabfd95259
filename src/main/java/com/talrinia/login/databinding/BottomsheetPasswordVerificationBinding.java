package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottomsheet_password_verification layout.
 */
public abstract class BottomsheetPasswordVerificationBinding extends ViewDataBinding {
  protected BottomsheetPasswordVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomsheetPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPasswordVerificationBinding>inflateInternal(inflater, com.talrinia.login.R.layout.bottomsheet_password_verification, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetPasswordVerificationBinding>inflateInternal(inflater, com.talrinia.login.R.layout.bottomsheet_password_verification, null, false, component);
  }

  public static BottomsheetPasswordVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPasswordVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomsheetPasswordVerificationBinding) bind(component, view, com.talrinia.login.R.layout.bottomsheet_password_verification);
  }
}
