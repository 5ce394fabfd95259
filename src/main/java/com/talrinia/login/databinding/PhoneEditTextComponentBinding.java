package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the phone_edit_text_component layout.
 */
public abstract class PhoneEditTextComponentBinding extends ViewDataBinding {
  @Nullable
  protected java.lang.String mFieldType;

  @Nullable
  protected java.lang.String mText;

  protected PhoneEditTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFieldType(@Nullable java.lang.String fieldType);

  @Nullable
  public java.lang.String getFieldType() {
    return mFieldType;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static PhoneEditTextComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEditTextComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneEditTextComponentBinding>inflateInternal(inflater, com.talrinia.login.R.layout.phone_edit_text_component, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneEditTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEditTextComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneEditTextComponentBinding>inflateInternal(inflater, com.talrinia.login.R.layout.phone_edit_text_component, null, false, component);
  }

  public static PhoneEditTextComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneEditTextComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneEditTextComponentBinding) bind(component, view, com.talrinia.login.R.layout.phone_edit_text_component);
  }
}
